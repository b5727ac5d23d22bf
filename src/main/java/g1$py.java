/*
 * Supplies the runnable code table for an empty Python package module. The constructor stores one
 * module code object with function index 0, getMain returns it, and call_function sends index 0 to
 * f$0, which returns None and does nothing else. getCodeBootstrap lets Jython create the instance
 * reflectively through the filename constructor, while main runs the same module code as a script.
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
@MTime(1506423372062L)
@Filename("X:\\lunaShowcaseTrunk9ForJava8\\Showcase\\userdatas\\celesta\\score\\g1\\__init__.py")
public class g1$py extends PyFunctionTable implements PyRunnable {
    static g1$py self;
    static PyCode moduleCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.f_lasti = -1;
        return Py.None;
    }

    public g1$py(String filename) {
        self = this;
        // The function index argument, 0, ties this code object to case 0 in call_function.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new g1$py("g1$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(g1$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return f$0(frame, state);
            // Indexes other than 0 have no code object behind them and return null.
            default:
                return null;
        }
    }
}
