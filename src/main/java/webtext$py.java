/*
 * Carries the runnable code table for a Python package module that defines nothing. The
 * constructor registers a single module code object at function index 0. getMain returns that
 * object, and call_function maps index 0 to f$0, which just returns None. Jython builds an
 * instance reflectively through getCodeBootstrap and the filename constructor, or main runs the
 * module as a script.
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
@MTime(1506423375442L)
@Filename("X:\\lunaShowcaseTrunk9ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\webtext\\__init__.py")
public class webtext$py extends PyFunctionTable implements PyRunnable {
    static webtext$py self;
    static PyCode moduleCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.f_lasti = -1;
        return Py.None;
    }

    public webtext$py(String filename) {
        self = this;
        // Index 0 in this call is what call_function switches on to reach f$0.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new webtext$py("webtext$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(webtext$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return f$0(frame, state);
            // Only the module body is registered, so any other index gives null.
            default:
                return null;
        }
    }
}
