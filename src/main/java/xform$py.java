/*
 * Exposes the runnable code table for a Python package module with no statements. The constructor
 * creates one module code object under function index 0, and getMain returns it. call_function
 * dispatches index 0 to f$0, which returns None. Jython gets an instance reflectively from the
 * filename constructor via getCodeBootstrap, and main executes the module as a script.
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
@MTime(1501424290725L)
@Filename("X:\\lunaShowcaseTrunk8ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\xform\\__init__.py")
public class xform$py extends PyFunctionTable implements PyRunnable {
    static xform$py self;
    static PyCode moduleCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.f_lasti = -1;
        return Py.None;
    }

    public xform$py(String filename) {
        self = this;
        // The function index passed here, 0, pairs this code object with case 0 in call_function.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new xform$py("xform$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(xform$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return f$0(frame, state);
            // There is no code object for other indexes, so they return null.
            default:
                return null;
        }
    }
}
