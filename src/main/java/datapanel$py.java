/*
 * Provides the runnable code table for a Python package module whose body does nothing. The
 * constructor registers one module code object at function index 0, and getMain hands it out.
 * call_function routes index 0 to f$0, which only returns None. Jython obtains an instance through
 * getCodeBootstrap, which builds it reflectively from the filename constructor, or through main,
 * which runs the module as a script.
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
@MTime(1506423375613L)
@Filename("X:\\lunaShowcaseTrunk9ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\datapanel\\__init__.py")
public class datapanel$py extends PyFunctionTable implements PyRunnable {
    static datapanel$py self;
    static PyCode moduleCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.f_lasti = -1;
        return Py.None;
    }

    public datapanel$py(String filename) {
        self = this;
        // The ninth argument, 0, is the function index that call_function switches on, so it must
        // stay in step with case 0 there.
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new datapanel$py("datapanel$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(datapanel$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return f$0(frame, state);
            // The table holds only the module body, so any other index yields null.
            default:
                return null;
        }
    }
}
