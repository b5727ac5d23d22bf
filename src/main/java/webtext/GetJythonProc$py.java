/*
 * Implements a Jython module whose GetJythonProc class, derived from JythonProc, turns a request
 * context into a text payload. getRawData copies the context's main, additional, session and
 * filter values and the element id into module globals, then calls mainproc. mainproc reads those
 * globals and returns either a UserMessage or a JythonDTO holding XML data, optional settings XML
 * and a success message. Because values travel through shared module state rather than arguments,
 * mainproc only sees a request's values after getRawData has stored them. The module body must run
 * first, since it defines the defaults, the class and mainproc.
 */
package webtext;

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

@Filename("X:\\lunaShowcaseTrunk8ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\webtext\\GetJythonProc.py")
@APIVersion(37)
@MTime(1501424290461L)
public class GetJythonProc$py extends PyFunctionTable implements PyRunnable {
  /**
   * The constructor assigns this field and the four PyCode fields below, so building a second
   * instance replaces what the first one set.
   */
  static GetJythonProc$py self;
  static PyCode f$0;
  static PyCode GetJythonProc$1;
  static PyCode getRawData$2;
  static PyCode mainproc$3;

  /**
   * Module body. At module level the frame's locals are the module globals, so the setlocal calls
   * here create the names that getRawData and mainproc later read through getglobal.
   */
  public PyObject f$0(PyFrame frame, ThreadState ts) {
    frame.setglobal("__doc__", PyString.fromInterned("\nCreated on 02.11.2011\n\n@author: alex\n"));
    frame.setline(6);
    PyString.fromInterned("\nCreated on 02.11.2011\n\n@author: alex\n");
    frame.setline(7);
    String[] names = new String[]{"JythonProc"};
    PyObject[] imported = imp.importFrom("ru.curs.showcase.core.jython", names, frame, -1);
    frame.setlocal("JythonProc", imported[0]);
    frame.setline(8);
    names = new String[]{"JythonDTO"};
    imported = imp.importFrom("ru.curs.showcase.core.jython", names, frame, -1);
    frame.setlocal("JythonDTO", imported[0]);
    frame.setline(9);
    names = new String[]{"UserMessage"};
    imported = imp.importFrom("ru.curs.showcase.app.api", names, frame, -1);
    frame.setlocal("UserMessage", imported[0]);
    frame.setline(10);
    names = new String[]{"MessageType"};
    imported = imp.importFrom("ru.curs.showcase.app.api", names, frame, -1);
    frame.setlocal("MessageType", imported[0]);
    frame.setline(11);
    names = new String[]{"UserMessageFactory"};
    imported = imp.importFrom("ru.curs.showcase.core", names, frame, -1);
    frame.setlocal("UserMessageFactory", imported[0]);
    frame.setline(12);
    // random is needed only by mainproc, which draws the count for its XML from it.
    PyObject value = imp.importOne("random", frame, -1);
    frame.setlocal("random", value);
    frame.setline(15);
    // Each shared value starts as an empty string. A mainproc call with no prior getRawData
    // therefore sees main and add as empty, takes the non-error branch and returns no settings.
    value = PyString.fromInterned("");
    frame.setlocal("main", value);
    frame.setline(16);
    value = PyString.fromInterned("");
    frame.setlocal("add", value);
    frame.setline(17);
    value = PyString.fromInterned("");
    frame.setlocal("session", value);
    frame.setline(18);
    value = PyString.fromInterned("");
    frame.setlocal("filterContext", value);
    frame.setline(19);
    value = PyString.fromInterned("");
    frame.setlocal("elementId", value);
    frame.setline(22);
    // The class body GetJythonProc$1 is run with JythonProc as its only base.
    PyObject[] bases = new PyObject[]{frame.getname("JythonProc")};
    PyObject procClass = Py.makeClass("GetJythonProc", bases, GetJythonProc$1);
    frame.setlocal("GetJythonProc", procClass);
    Arrays.fill(bases, null);
    frame.setline(35);
    PyObject[] defaults = Py.EmptyObjects;
    // mainproc is a module-level function with no defaults, not a method, which is why getRawData
    // reaches it through getglobal.
    PyFunction function = new PyFunction(frame.f_globals, defaults, mainproc$3, (PyObject)null);
    frame.setlocal("mainproc", function);
    frame.setline(70);
    // Only when the module runs as the main script, as main below arranges, is mainproc invoked
    // directly, using the empty-string defaults.
    PyObject isMain = frame.getname("__name__")._eq(PyString.fromInterned("__main__"));
    if(isMain.__nonzero__()) {
      frame.setline(71);
      frame.getname("mainproc").__call__(ts);
    }

    frame.f_lasti = -1;
    return Py.None;
  }

  /**
   * Class body, run once by makeClass; the returned locals become the class namespace, holding
   * __module__ and getRawData.
   */
  public PyObject GetJythonProc$1(PyFrame frame, ThreadState ts) {
    frame.setlocal("__module__", frame.getname("__name__"));
    frame.setline(23);
    PyObject[] defaults = Py.EmptyObjects;
    PyFunction function = new PyFunction(frame.f_globals, defaults, getRawData$2, (PyObject)null);
    frame.setlocal("getRawData", function);
    return frame.getf_locals();
  }

  /**
   * Local 1 is context and local 2 is elId, following the variable names registered for this code
   * in the constructor.
   */
  public PyObject getRawData$2(PyFrame frame, ThreadState ts) {
    frame.setline(25);
    PyObject value = frame.getlocal(1).__getattr__("getMain").__call__(ts);
    frame.setglobal("main", value);
    frame.setline(26);
    // getAdditional is called twice, once to test and once to store. A falsy result leaves add
    // unchanged, so it keeps the empty default or whatever an earlier call in the same module
    // stored.
    if(frame.getlocal(1).__getattr__("getAdditional").__call__(ts).__nonzero__()) {
      frame.setline(27);
      value = frame.getlocal(1).__getattr__("getAdditional").__call__(ts);
      frame.setglobal("add", value);
    }

    frame.setline(28);
    value = frame.getlocal(1).__getattr__("getSession").__call__(ts);
    frame.setglobal("session", value);
    frame.setline(29);
    // As with add, a falsy filter leaves filterContext at its previous value.
    if(frame.getlocal(1).__getattr__("getFilter").__call__(ts).__nonzero__()) {
      frame.setline(30);
      value = frame.getlocal(1).__getattr__("getFilter").__call__(ts);
      frame.setglobal("filterContext", value);
    }

    frame.setline(31);
    // Unlike add and filterContext, elementId is overwritten on every call, even with None.
    value = frame.getlocal(2);
    frame.setglobal("elementId", value);
    frame.setline(32);
    // mainproc's result is returned unchanged, so callers receive either a UserMessage or a
    // JythonDTO.
    value = frame.getglobal("mainproc").__call__(ts);
    frame.f_lasti = -1;
    return value;
  }

  public PyObject mainproc$3(PyFrame frame, ThreadState ts) {
    frame.setline(36);
    // When main equals a fixed Cyrillic literal, the method returns a UserMessage built from the
    // code "1" and a fixed text, and no DTO is built.
    PyObject isBad = frame.getglobal("main")._eq(PyUnicode.fromInterned("плохой"));
    if(isBad.__nonzero__()) {
      frame.setline(37);
      PyObject message = frame.getglobal("UserMessage").__call__(ts, PyUnicode.fromInterned("1"), PyUnicode.fromInterned("проверка на ошибку сработала"));
      frame.f_lasti = -1;
      return message;
    } else {
      frame.setline(38);
      // Builds <root><name>MAIN</name><count>N</count></root>, with N drawn by random.randrange(1,
      // 10000000), from 1 to 9999999. For main "abc" the data reads
      // <root><name>abc</name><count>N</count></root>.
      PyObject data = PyUnicode.fromInterned("<root><name>")._add(frame.getglobal("main"))._add(PyString.fromInterned("</name><count>"))._add(frame.getglobal("unicode").__call__(ts, frame.getglobal("random").__getattr__("randrange").__call__(ts, Py.newInteger(1), Py.newInteger(10000000)), PyString.fromInterned("utf-8")))._add(PyUnicode.fromInterned("</count></root>"));
      frame.setlocal(0, data);
      frame.setline(39);
      // settings stays None unless add equals exactly "withsettings"; the comparison is
      // case-sensitive, so "WithSettings" still gives None.
      PyObject value = frame.getglobal("None");
      frame.setlocal(1, value);
      frame.setline(40);
      PyObject withSettings = frame.getglobal("add")._eq(PyString.fromInterned("withsettings"));
      if(withSettings.__nonzero__()) {
        frame.setline(41);
        value = PyUnicode.fromInterned("<properties>\n                        <action >\n                            <main_context>current</main_context>\n                                 <datapanel type=\"current\" tab=\"current\">\n                                <element id=\"d2\">\n                                    <add_context>я оригинальный</add_context>\n                                </element>\n                            </datapanel>\n                            <server>\n                                <activity id=\"srv01\" name=\"sc_init_debug_console_adapter\"/>\n                            </server>\n                        </action>\n                        <event name=\"single_click\" linkId=\"1\">\n                        <action >\n                            <main_context>current</main_context>\n                                 <datapanel type=\"current\" tab=\"current\">\n                                <element id=\"d2\">\n                                    <add_context>я оригинальный</add_context>\n                                </element>\n                            </datapanel>\n                            <server>\n                                <activity id=\"srv01\" name=\"sc_init_debug_console_adapter\"/>\n                            </server>\n                        </action>\n                       </event>\n                    </properties>");
        frame.setlocal(1, value);
      }

      frame.setline(67);
      // JythonDTO receives data, settings (possibly None) and a message from a new
      // UserMessageFactory's build call with code 555.
      value = frame.getglobal("JythonDTO").__call__(ts, frame.getlocal(0), frame.getlocal(1), frame.getglobal("UserMessageFactory").__call__(ts).__getattr__("build").__call__(ts, Py.newInteger(555), PyUnicode.fromInterned("WebText успешно построен из Jython")));
      frame.setlocal(2, value);
      frame.setline(68);
      value = frame.getlocal(2);
      frame.f_lasti = -1;
      return value;
    }
  }

  /**
   * One PyCode is registered per body, and the integer after self is the index call_function
   * switches on. Only getRawData declares arguments (three). mainproc takes none but reserves
   * three local slots: data, settings and res.
   */
  public GetJythonProc$py(String filename) {
    self = this;
    String[] varNames = new String[0];
    f$0 = Py.newCode(0, varNames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    varNames = new String[0];
    GetJythonProc$1 = Py.newCode(0, varNames, filename, "GetJythonProc", 22, false, false, self, 1, null, null, 0, 4096);
    varNames = new String[]{"self", "context", "elId"};
    getRawData$2 = Py.newCode(3, varNames, filename, "getRawData", 23, false, false, self, 2, null, null, 0, 4097);
    varNames = new String[]{"data", "settings", "res"};
    mainproc$3 = Py.newCode(0, varNames, filename, "mainproc", 35, false, false, self, 3, null, null, 0, 4097);
  }

  /**
   * Hands out the module-body code, which main and the bootstrap run.
   */
  public PyCode getMain() {
    return f$0;
  }

  public static void main(String[] args) throws Exception {
    // Runs the module as a script, so the __name__ check in the module body succeeds and mainproc
    // runs with the default globals.
    Py.runMain(CodeLoader.createSimpleBootstrap(new GetJythonProc$py("webtext/GetJythonProc$py").getMain()), args);
  }

  public static CodeBootstrap getCodeBootstrap() {
    // Builds instances reflectively through the String filename constructor.
    return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(GetJythonProc$py.class);
  }

  // Dispatches to the code body registered under the given function index.
  public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
    // Indices match those given to Py.newCode in the constructor; any other index yields null.
    switch (index) {
      case 0:
        return this.f$0(frame, ts);
      case 1:
        return this.GetJythonProc$1(frame, ts);
      case 2:
        return this.getRawData$2(frame, ts);
      case 3:
        return this.mainproc$3(frame, ts);
      default:
        return null;
    }
  }
}
