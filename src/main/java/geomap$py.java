/*
 * Holds the runnable code table for a Python package module with an empty body. The constructor
 * makes a single module code object at function index 0, which getMain returns and call_function
 * dispatches to f$0. Running that body only returns None. Jython can build the instance
 * reflectively from the filename constructor through getCodeBootstrap, or main can run the module
 * directly as a script.
 */
import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.ThreadState;

@APIVersion(37)
@MTime(1501424290944L)
@Filename("X:\\lunaShowcaseTrunk8ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\geomap\\__init__.py")
public class geomap$py extends PyFunctionTable implements PyRunnable {
    static geomap$py self;
    static PyCode moduleCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.f_lasti = -1;
        return Py.None;
    }

    public geomap$py(String filename) {
        self = this;
        // Function index 0 passed here is the value that call_function matches to reach f$0.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new geomap$py("geomap$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(geomap$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return f$0(frame, state);
            // With only the module body registered, every other index returns null.
            default:
                return null;
        }
    }
}
