/*
 * Writes one ConfigRecord into whichever of four message builders fillRequest receives, chosen by
 * runtime type. Each branch calls ensureMutable on the builder, then sets the record field on its
 * instance, then ORs 1 into that message's presence bits. The field and bit-field names differ per
 * message type.
 */
package app.ui;

import app.manifest.Choice;
import app.manifest.ChoiceBuilder;
import app.manifest.ConfigRecord;
import app.manifest.PingBuilder;
import app.manifest.ProfileBuilder;
import app.manifest.Profile;
import app.manifest.Ping;
import app.manifest.TimedRecord;
import app.manifest.TimedRecordBuilder;
import app.encoding.Payload;

/**
 * Sets the config field on one of four builder kinds, the stored ping's included. The mode
 * argument is ignored, and super always receives 0.
 */
public final class BuilderFieldSetter extends RequestFactory {
    public BuilderFieldSetter(int mode) {
        super(0);
    }

    /**
     * Any other Payload subtype throws IllegalArgumentException, so a new builder kind needs its
     * own branch here.
     */
    @Override
    public void fillRequest(Payload builder, ConfigRecord value) {
        if (builder instanceof ProfileBuilder) {
            ProfileBuilder profileBuilder = (ProfileBuilder) builder;
            profileBuilder.ensureMutable();
            Profile profile = (Profile) profileBuilder.instance;
            profile.detail = value;
            // Only bit 1 is ORed in, so presence bits already set on the message are kept.
            profile.bitField0 |= 1;
        } else if (builder instanceof TimedRecordBuilder) {
            TimedRecordBuilder timedRecordBuilder = (TimedRecordBuilder) builder;
            timedRecordBuilder.ensureMutable();
            TimedRecord timedRecord = (TimedRecord) timedRecordBuilder.instance;
            timedRecord.header = value;
            timedRecord.bits |= 1;
        } else if (builder instanceof ChoiceBuilder) {
            ChoiceBuilder choiceBuilder = (ChoiceBuilder) builder;
            choiceBuilder.ensureMutable();
            Choice choice = (Choice) choiceBuilder.instance;
            choice.target = value;
            choice.bits |= 1;
        } else if (builder instanceof PingBuilder) {
            PingBuilder pingBuilder = (PingBuilder) builder;
            pingBuilder.ensureMutable();
            Ping ping = (Ping) pingBuilder.instance;
            ping.header = value;
            ping.bitField0 |= 1;
        } else {
            throw new IllegalArgumentException("Unknown builder type.");
        }
    }
}
