/*
 * Builder returned by FrequencyRule's NEW_BUILDER case, bound to FrequencyRule.DEFAULT_INSTANCE.
 */
package app.manifest;

public final class FrequencyRuleBuilder extends s.t_2 {
    public FrequencyRuleBuilder() {
        super(FrequencyRule.DEFAULT_INSTANCE);
    }
}
