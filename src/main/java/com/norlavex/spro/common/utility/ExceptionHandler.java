/*
 * Handles an uncaught exception by writing its full stack trace into the crash records through
 * CommonDao, tagged with the session's SR id, then ending the process. The session is read once,
 * when the handler is constructed.
 */
package com.norlavex.spro.common.utility;

import android.app.Activity;

import com.norlavex.spro.common.db.dao.CommonDao;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity myContext;
    private final String LINE_SEPARATOR = "\n";
    User session;



    public ExceptionHandler(Activity context) {
        myContext = context;
        session = new User(myContext);
    }



    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // Printing into a StringWriter captures the whole trace, including causes, as one string.
        exception.printStackTrace(pw);


        CommonDao dao = new CommonDao(myContext);
        dao.addCrashInfo(session.getSrId(), String.valueOf(sw));


        // The process is ended right after the record is written, so execution never returns to
        // the failing thread.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
