// Stand-in for a play-services-base connection-callback marker interface (outside code).
package app.billing.base;

public interface ResultListener {
}
