/*
 * Translates each MessageOperation ordinal into the case number that ProtoMessage.dynamicMethod
 * switches on, and fills the table once when the class loads. For example, ordinal 4 maps to case
 * 1, which builds a new ProtoMessage, and ordinal 7 maps to case 8, which returns the parser. Any
 * ordinal left unset stays 0 and so reaches the default branch there, which throws
 * UnsupportedOperationException.
 */
package app.proto;

import serialization.MessageOperation;

/**
 * Maps {@link MessageOperation} ordinals to the case labels used by
 * {@link ProtoMessage#dynamicMethod}.
 */
public abstract class OperationSwitchMap {
    public static final int[] OPERATION_CASES = new int[MessageOperation.values().length];

    static {
        try {
            OPERATION_CASES[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_CASES[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_CASES[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_CASES[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_CASES[1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_CASES[2] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_CASES[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_CASES[7] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
