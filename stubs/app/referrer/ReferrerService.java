// Stand-in: the Play install-referrer service interface (a host service this machine lacks).
package app.referrer;

public interface ReferrerService {
}
