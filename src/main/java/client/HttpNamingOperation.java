package client;

import client.rmi.RMIProperties;

import java.awt.Frame;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

public abstract class HttpNamingOperation extends AsyncOperationGui {

    /**
     * Data for Naming Lookup done via Http
     */
    private boolean doLookup;
    private String  hostName;
    private String  hostPath;
    
    /**
     * Constructor
     * @param owner
     */
    public HttpNamingOperation(String title, java.awt.Frame owner) {
        super(title,owner);
    }

    /**
     * Constructor
     * @param owner
     * @param pervasive  true if this should be seen on the whole screen
     */
    public HttpNamingOperation(String title, java.awt.Frame owner, boolean pervasive) {
    		super(title,owner,pervasive);
    }
    
    /**
     * @param tasks  A vector of task name strings
     */
    protected void init(Vector tasks) {
        doLookup = ClientFileManager.getClientProperties().getUseHttpNaming();
        hostName = ClientFileManager.getClientProperties().getHTTPNamingHost();
        hostPath = ClientFileManager.getClientProperties().getHTTPNamingPath();
        if (doLookup) tasks.insertElementAt("Locating server",0);
        super.init(tasks);
    }
    
    
    /**
     * Lookup the RMI naming hostname and starting path from
     * a URL HTTP get.
     */
    public void doNamingLookup() {
        if (doLookup) {
            try {
                URL namingURL = new URL("http", hostName, hostPath);
                RMIProperties properties = new RMIProperties();
                try (InputStream is = namingURL.openStream()) {
                    properties.load(is);
                }
                ClientFileManager.setRMIProperties(properties);  // save for later refs
            } catch (Exception e) {
                e.printStackTrace();
            }
            finishedTask();
        }

    }


}
