package app.manifest;

/** When an ad applies: kind 2 holds a RefreshCondition in payload, kind 7 an ActivityMatch. */
public final class MatchRequest {
    public int kind;
    public Object payload;
}
