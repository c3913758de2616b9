/*
 * Loads the Jetifier's default config, builds a processor from it, and runs it once over all
 * input/output file pairs given on the command line, then prints the result.
 */
import com.android.tools.build.jetifier.core.config.*;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.*;
/** Turns pre-AndroidX AARs into AndroidX ones: args are pairs of in.aar out.aar. */
public class Jetify {
  public static void main(String[] a) {
    Config cfg = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor p = Processor.Companion.createProcessor3(cfg, false, false, true, false, true, null);
    Set<FileMapping> m = new HashSet<>();
    // Reads arguments two at a time as input then output. With an odd count, the last path has no
    // partner and is skipped. With no arguments, the set stays empty.
    for (int i = 0; i + 1 < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i+1])));
    TransformationResult r = p.transform2(m, true, false);
    System.out.println("done: " + r);
  }
}
