package app.ui;

import app.manifest.Choice;
import app.manifest.ChoiceBuilder;
import app.manifest.ConfigRecord;
import app.manifest.PendingBuilder;
import app.manifest.Profile;
import app.manifest.TimedRecord;
import app.manifest.TimedRecordBuilder;
import proto.MessageBuilder;

/**
 * Sets the config field on one of three builder kinds. The mode argument is ignored, and super
 * always receives 0.
 */
public final class BuilderFieldSetter extends ProtoCallFactory {
    public BuilderFieldSetter(int mode) {
        super(0);
    }

    @Override
    public void setConfig(MessageBuilder builder, ConfigRecord value) {
        if (builder instanceof PendingBuilder) {
            PendingBuilder pendingBuilder = (PendingBuilder) builder;
            // Each branch makes its builder mutable before writing into the message directly. It
            // then sets the lowest bit of that message's bit field.
            pendingBuilder.ensureMutable();
            Profile profile = (Profile) pendingBuilder.message;
            profile.detail = value;
            profile.bitField0 |= 1;
        } else if (builder instanceof TimedRecordBuilder) {
            TimedRecordBuilder timedRecordBuilder = (TimedRecordBuilder) builder;
            timedRecordBuilder.ensureMutable();
            TimedRecord timedRecord = (TimedRecord) timedRecordBuilder.message;
            timedRecord.header = value;
            timedRecord.bits |= 1;
        } else if (builder instanceof ChoiceBuilder) {
            ChoiceBuilder choiceBuilder = (ChoiceBuilder) builder;
            choiceBuilder.ensureMutable();
            Choice choice = (Choice) choiceBuilder.message;
            choice.target = value;
            choice.bits |= 1;
        } else {
            // Any other builder type is rejected.
            throw new IllegalArgumentException("Unknown builder type.");
        }
    }
}
