package conf;

import dev.jalviren.util.DetectFiscalYear;

/**
 * Settings that the console connects with; Connect Database changes them at run time.
 */
public class Application {

    public static String HOST = "localhost";

    public static int PORT = 1527;

    // Holds one Derby database per fiscal year, relative to the working directory.
    public static String DATA_LOCATION = "databases";

    /**
     * Read once when the class loads; ConnectToDb and TestServer overwrite it later.
     */
    public static String FISCAL_YEAR = new DetectFiscalYear().getFiscalYear();

}
