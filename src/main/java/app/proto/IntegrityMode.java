/*
 * Names the single field-12 value, 1, that ProtoMessage parsing keeps.
 */
package app.proto;

public enum IntegrityMode {
    INTEGRITY_ONLY
}
