package app.ui2;

import app.concurrent.NoSignalWatchdog;

import com.callelin.udpdisplay.cv.CvMain;

public final class MainWorker extends NoSignalWatchdog {

    public final CvMain main;


    public MainWorker(CvMain main, long timeout) {
        super(timeout);
        this.main = main;
    }

}
