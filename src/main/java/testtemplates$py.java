/*
 * Gives Jython the runnable code table for a Python package module whose body is empty. One module
 * code object is created in the constructor with function index 0. getMain exposes it, and
 * call_function maps index 0 to f$0, which returns None without other effects. getCodeBootstrap
 * instantiates the class reflectively via its filename constructor, and main runs the module as a
 * standalone script.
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
@MTime(1506423376048L)
@Filename("X:\\lunaShowcaseTrunk9ForJava8\\Showcase\\userdatas\\default\\score\\testtemplates\\__init__.py")
public class testtemplates$py extends PyFunctionTable implements PyRunnable {
    static testtemplates$py self;
    static PyCode moduleCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.f_lasti = -1;
        return Py.None;
    }

    public testtemplates$py(String filename) {
        self = this;
        // The function index given here, 0, must match the case in call_function that reaches f$0.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new testtemplates$py("testtemplates$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(testtemplates$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return f$0(frame, state);
            // No code object exists for other indexes, so they fall through to null.
            default:
                return null;
        }
    }
}
