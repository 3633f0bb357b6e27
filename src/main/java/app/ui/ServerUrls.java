/*
 * Builds six server endpoints once, at class load. Each starts as a ServerEndpoint from a
 * comma-separated list of one or two base addresses, gets a serverKey and usually a path, and is
 * finished by build, mostly on a copy. Some endpoints derive from an already built one, so the
 * order of the steps matters.
 */
package app.ui;

import imagecache.ServerEndpoint;

public abstract class ServerUrls {
    public static final ServerEndpoint mainServer;
    public static final ServerEndpoint adServer;
    public static final ServerEndpoint adServerPath;
    public static final ServerEndpoint offerwallServer;
    public static final ServerEndpoint noPlayServer;
    public static final ServerEndpoint mediationServer;

    static {
        ServerEndpoint mainServer1;
        ServerEndpoint adServer1;
        ServerEndpoint offerwallServer1;

        mainServer1 = new ServerEndpoint("https://sdk.appbrain.com,https://sdk-b.apptornado.com", 0);
        mainServer1.serverKey = "pserver";
        mainServer1.path = "/api/pb?action=";
        mainServer1.pathKey = "ppath";
        mainServer = mainServer1.copy().build();

        adServer1 = new ServerEndpoint("https://applift-a.apptornado.com,https://applift-b.apptornado.com", 0);
        adServer1.serverKey = "adserver";
        adServer = adServer1.copy().build();

        // adServerPath starts from a copy of the built adServer with a path added, so adServer
        // must be built first.
        ServerEndpoint adServerPath1 = adServer.copy();
        adServerPath1.path = "/api/pb?action=";
        adServerPath1.pathKey = "ppath";
        adServerPath = adServerPath1.build();

        offerwallServer1 = new ServerEndpoint("https://applift-a.apptornado.com", 0);
        offerwallServer1.serverKey = "owserver";
        // offerwallServer1 is reassigned to its built form; offerwallServer and noPlayServer then
        // derive from copies of it, each with its own path and pathKey.
        offerwallServer1 = offerwallServer1.copy().build();

        ServerEndpoint offerwallServer2 = offerwallServer1.copy();
        offerwallServer2.path = "/offerwall/";
        offerwallServer2.pathKey = "offer_url";
        offerwallServer = offerwallServer2.build();

        ServerEndpoint noPlayServer1 = offerwallServer1.copy();
        noPlayServer1.path = "/no-google-play";
        noPlayServer1.pathKey = "noplaypath";
        noPlayServer = noPlayServer1.build();

        // The mediation endpoint sets a path but no pathKey.
        ServerEndpoint mediationServer1 = new ServerEndpoint("https://mediation1.apptornado.com", 0);
        mediationServer1.serverKey = "medserver";
        mediationServer1.path = "/api/mediation?action=";
        mediationServer = mediationServer1.copy().build();
    }
}
