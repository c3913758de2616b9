// Support for the library stand-ins in stubs/libs (Places, Remote Config, Storage): opens their
// small data files. Not a stand-in itself; no real library has this class.
package libstubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StubFiles {
    private StubFiles() {}

    /** name is relative to stubs/libs: from the classpath if packaged, else from the directory
     *  named by -Dstubs.libs.dir (default: stubs/libs under the working directory). */
    public static InputStream open(String name) throws IOException {
        InputStream in = StubFiles.class.getClassLoader().getResourceAsStream(name);
        if (in != null) return in;
        File f = new File(System.getProperty("stubs.libs.dir", "stubs/libs"), name);
        if (!f.isFile()) throw new IOException("stand-in data file not found: " + f.getAbsolutePath());
        return new FileInputStream(f);
    }
}
