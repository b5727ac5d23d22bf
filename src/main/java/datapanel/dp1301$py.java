/*
 * Defines a Python module whose callable part returns a fixed XML datapanel description. Loading
 * runs f$0. It imports JythonProc, sets the module globals main and session to None, and builds
 * class dp1301 on JythonProc from the body in dp1301$1. It then defines mainproc and calls it only
 * when run as __main__. The class method getRawData copies the context's main and session into
 * those globals and returns whatever mainproc returns, which is the XML text built in mainproc$3.
 * Each code object made in the constructor has a function index that matches a case in
 * call_function.
 */
package datapanel;

import java.util.Arrays;

import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.PyUnicode;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(37)
@MTime(1506423375612L)
@Filename("X:\\lunaShowcaseTrunk9ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\datapanel\\dp1301.py")
public class dp1301$py extends PyFunctionTable implements PyRunnable {
    static dp1301$py self;
    static PyCode moduleCode;
    static PyCode classBodyCode;
    static PyCode getRawDataCode;
    static PyCode mainprocCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        // __doc__ takes the module's leading string literal.
        frame.setglobal("__doc__", PyString.fromInterned("\nCreated on 02.11.2011\n\n@author: jdoe\n"));
        // Each setline call records the script line now running, so errors and tracebacks point at
        // the matching line of the Python source.
        frame.setline(6);
        PyString.fromInterned("\nCreated on 02.11.2011\n\n@author: jdoe\n");
        frame.setline(7);
        String[] names = new String[1];
        names[0] = "JythonProc";
        // JythonProc must be imported before the class is built, since it is the class's only base.
        frame.setlocal("JythonProc", imp.importFrom("ru.curs.showcase.core.jython", names, frame, -1)[0]);
        frame.setline(15);
        // Until getRawData runs, both globals stay None.
        frame.setlocal("main", frame.getname("None"));
        frame.setline(16);
        frame.setlocal("session", frame.getname("None"));
        frame.setline(19);
        // The class body runs from classBodyCode (index 1) with JythonProc as its only base.
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("JythonProc");
        frame.setlocal("dp1301", Py.makeClass("dp1301", bases, classBodyCode));
        // Clearing the array drops its reference to the base once the class exists.
        Arrays.fill(bases, null);
        frame.setline(27);
        PyObject[] defaults = Py.EmptyObjects;
        // mainproc has no defaults and shares the module globals, which is how getRawData later
        // finds it through getglobal.
        frame.setlocal("mainproc", new PyFunction(frame.f_globals, defaults, mainprocCode, (PyObject) null));
        frame.setline(58);
        // Under a normal import __name__ is the module name, not "__main__", so mainproc is not
        // called at load time.
        PyObject isMain = frame.getname("__name__")._eq(PyString.fromInterned("__main__"));
        if (isMain.__nonzero__()) {
            frame.setline(59);
            frame.getname("mainproc").__call__(state);
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject dp1301$1(PyFrame frame, ThreadState state) {
        // The class body records its module name and defines getRawData, then returns its local
        // namespace, which Py.makeClass uses as the class dictionary.
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(20);
        PyObject[] defaults = Py.EmptyObjects;
        frame.setlocal("getRawData", new PyFunction(frame.f_globals, defaults, getRawDataCode, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject getRawData$2(PyFrame frame, ThreadState state) {
        frame.setline(22);
        // Local 1 is context (names index 1 in the constructor). Each call overwrites the
        // module-wide main and session, so they hold values from the most recent call.
        frame.setglobal("main", frame.getlocal(1).__getattr__("getMain").__call__(state));
        frame.setline(23);
        frame.setglobal("session", frame.getlocal(1).__getattr__("getSession").__call__(state));
        frame.setline(24);
        // mainproc is looked up as a global on every call, so rebinding mainproc in the module
        // changes what getRawData returns.
        PyObject result = frame.getglobal("mainproc").__call__(state);
        frame.f_lasti = -1;
        return result;
    }

    public PyObject mainproc$3(PyFrame frame, ThreadState state) {
        frame.setline(28);
        // The result is a fixed unicode XML document with four tabs of one element each, and it
        // never depends on context, main or session.
        PyUnicode data = PyUnicode.fromInterned("\n<datapanel>\n    <tab id=\"05\" name=\"\u041c\u0443\u043b\u044c\u0442\u0438\u0441\u0435\u043b\u0435\u043a\u0442\u043e\u0440. \u041f\u0435\u0440\u0435\u0434\u0430\u0447\u0430 \u043d\u0430\u0447\u0430\u043b\u044c\u043d\u044b\u0445 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0439\">\n        <element id=\"0501\" type=\"xforms\" proc=\"xforms_proc_no_data\"\n        template=\"Showcase_Template_multiselector.xml\">\n            <proc id=\"proc2\" name=\"xforms_submission1\" type=\"SUBMISSION\" />\n        </element>\n    </tab>\n    <tab id=\"06\" name=\"InlineUploader. \u041e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0430 \u043e\u0448\u0438\u0431\u043e\u043a\">\n        <element id=\"0001\" type=\"xforms\" proc=\"xforms_proc_all\"\n        template=\"Showcase_Template_uploaders_simple.xml\">\n            <proc id=\"proc1\" name=\"xforms_saveproc1\" type=\"SAVE\" />\n            <proc id=\"04\" name=\"xforms_upload_by_userdata\" type=\"UPLOAD\" />\n            <proc id=\"041\" name=\"xforms_upload_by_userdata\" type=\"UPLOAD\" />\n            <proc id=\"05\" name=\"xforms_upload_by_userdata_err\" type=\"UPLOAD\" />\n            <proc id=\"051\" name=\"xforms_upload_by_userdata\" type=\"UPLOAD\" />\n        </element>\n    </tab>\n    <tab id=\"07\" name=\"\u0423\u043f\u0440\u043e\u0449\u0435\u043d\u043d\u043e\u0435 \u0437\u0430\u0434\u0430\u043d\u0438\u0435 \u0441\u0435\u043b\u0435\u043a\u0442\u043e\u0440\u043e\u0432 \u0432 XForms\" layout=\"VERTICAL\">\n        <element id=\"0502\" type=\"xforms\" template=\"Showcase_Template_multiselector_simple.xml\"\n            proc=\"xforms_proc_no_data\">\n            <proc id=\"proc2\" name=\"xforms_submission1\" type=\"SUBMISSION\" />\n        </element>\n    </tab>\n    <tab id=\"08\" name=\"\u041f\u0440\u043e\u0432\u0435\u0440\u043a\u0430 \u0448\u0430\u0431\u043b\u043e\u043d\u0430 \u043a\u0430\u0440\u0442\u044b \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0435\">\n        <element id=\"08\" type=\"geomap\" proc=\"geomap_world\" cacheData=\"false\"/>\n    </tab>\n</datapanel>\n    ");
        frame.f_lasti = -1;
        return data;
    }

    public dp1301$py(String filename) {
        self = this;
        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
        classBodyCode = Py.newCode(0, new String[0], filename, "dp1301", 19, false, false, self, 1, null, null, 0, 4096);
        String[] names = new String[2];
        names[0] = "self";
        names[1] = "context";
        // getRawData takes two arguments, self and context, held in locals 0 and 1, under function
        // index 2.
        getRawDataCode = Py.newCode(2, names, filename, "getRawData", 20, false, false, self, 2, null, null, 0, 4097);
        // mainproc takes no arguments and is function index 3.
        mainprocCode = Py.newCode(0, new String[0], filename, "mainproc", 27, false, false, self, 3, null, null, 0, 4097);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        // Py.runMain runs the module as __main__, so the check in f$0 calls mainproc at load and
        // its XML result is dropped.
        Py.runMain(CodeLoader.createSimpleBootstrap(new dp1301$py("datapanel/dp1301$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(dp1301$py.class);
    }

    /**
     * Cases follow the function indexes given to Py.newCode in the constructor: 0 is the module
     * body, 1 the class body, 2 getRawData and 3 mainproc. Any other index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return f$0(frame, state);
            case 1:
                return dp1301$1(frame, state);
            case 2:
                return getRawData$2(frame, state);
            case 3:
                return mainproc$3(frame, state);
            default:
                return null;
        }
    }
}
