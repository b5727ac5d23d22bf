/*
 * Implements a Jython module whose GetJythonProc class, derived from JythonProc, answers a request
 * with a fixed XML form and fixed settings. getRawData stores the context's main, additional,
 * session and filter values and the element id in module globals, then calls mainproc. mainproc
 * reads none of them, so every call returns a JythonDTO with the same schema XML, the same
 * properties XML and a success message. The module body must run first to create the defaults, the
 * class and mainproc.
 */
package xform;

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

@Filename("X:\\lunaShowcaseTrunk8ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\xform\\GetJythonProc.py")
@APIVersion(37)
@MTime(1501424290724L)
public class GetJythonProc$py extends PyFunctionTable implements PyRunnable {
  /**
   * Assigned by the constructor together with the four PyCode fields, so a second instance
   * replaces the first one's values.
   */
  static GetJythonProc$py self;
  static PyCode f$0;
  static PyCode GetJythonProc$1;
  static PyCode getRawData$2;
  static PyCode mainproc$3;

  /**
   * Module body. At module level the frame's locals are the module globals, so these setlocal
   * calls define the names getRawData writes and mainproc could read.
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
    frame.setline(19);
    // Empty-string defaults for the shared values; mainproc's output does not depend on them.
    PyObject value = PyString.fromInterned("");
    frame.setlocal("main", value);
    frame.setline(20);
    value = PyString.fromInterned("");
    frame.setlocal("add", value);
    frame.setline(21);
    value = PyString.fromInterned("");
    frame.setlocal("session", value);
    frame.setline(22);
    value = PyString.fromInterned("");
    frame.setlocal("filterContext", value);
    frame.setline(23);
    value = PyString.fromInterned("");
    frame.setlocal("elementId", value);
    frame.setline(26);
    // The class body GetJythonProc$1 is run with JythonProc as its only base.
    PyObject[] bases = new PyObject[]{frame.getname("JythonProc")};
    PyObject procClass = Py.makeClass("GetJythonProc", bases, GetJythonProc$1);
    frame.setlocal("GetJythonProc", procClass);
    Arrays.fill(bases, null);
    frame.setline(39);
    PyObject[] defaults = Py.EmptyObjects;
    // mainproc is a plain module function with no defaults, which is why getRawData calls it
    // through getglobal.
    PyFunction function = new PyFunction(frame.f_globals, defaults, mainproc$3, (PyObject)null);
    frame.setlocal("mainproc", function);
    frame.setline(78);
    // Running the module as the main script invokes mainproc directly; it needs no request values
    // here.
    PyObject isMain = frame.getname("__name__")._eq(PyString.fromInterned("__main__"));
    if(isMain.__nonzero__()) {
      frame.setline(79);
      frame.getname("mainproc").__call__(ts);
    }

    frame.f_lasti = -1;
    return Py.None;
  }

  /**
   * Class body, run once by makeClass; its returned locals become the class namespace, holding
   * __module__ and getRawData.
   */
  public PyObject GetJythonProc$1(PyFrame frame, ThreadState ts) {
    frame.setlocal("__module__", frame.getname("__name__"));
    frame.setline(27);
    PyObject[] defaults = Py.EmptyObjects;
    PyFunction function = new PyFunction(frame.f_globals, defaults, getRawData$2, (PyObject)null);
    frame.setlocal("getRawData", function);
    return frame.getf_locals();
  }

  /**
   * Local 1 is context and local 2 is elId, following the variable names registered in the
   * constructor.
   */
  public PyObject getRawData$2(PyFrame frame, ThreadState ts) {
    frame.setline(29);
    PyObject value = frame.getlocal(1).__getattr__("getMain").__call__(ts);
    frame.setglobal("main", value);
    frame.setline(30);
    // A falsy additional value leaves add as it was, either the empty default or an earlier call's
    // value.
    if(frame.getlocal(1).__getattr__("getAdditional").__call__(ts).__nonzero__()) {
      frame.setline(31);
      value = frame.getlocal(1).__getattr__("getAdditional").__call__(ts);
      frame.setglobal("add", value);
    }

    frame.setline(32);
    value = frame.getlocal(1).__getattr__("getSession").__call__(ts);
    frame.setglobal("session", value);
    frame.setline(33);
    // A falsy filter likewise leaves filterContext at its previous value.
    if(frame.getlocal(1).__getattr__("getFilter").__call__(ts).__nonzero__()) {
      frame.setline(34);
      value = frame.getlocal(1).__getattr__("getFilter").__call__(ts);
      frame.setglobal("filterContext", value);
    }

    frame.setline(35);
    // elementId is overwritten on every call, even with None.
    value = frame.getlocal(2);
    frame.setglobal("elementId", value);
    frame.setline(36);
    // Whatever mainproc returns is passed straight back to the caller.
    value = frame.getglobal("mainproc").__call__(ts);
    frame.f_lasti = -1;
    return value;
  }

  public PyObject mainproc$3(PyFrame frame, ThreadState ts) {
    frame.setline(40);
    // The form data is a constant schema document with an info record; no context value is
    // substituted into it.
    PyObject data = PyUnicode.fromInterned("<schema xmlns=\"\">\n                    <info>\n                        <name>Иван</name>\n                        <growth>188</growth>\n                        <eyescolour>Зеленый</eyescolour>\n                        <music>Инструментальная</music>\n                        <comment>no comments</comment>\n                    </info>\n                </schema>");
    frame.setlocal(0, data);
    frame.setline(49);
    // Unlike the conditional branch in a text-producing variant, settings are always supplied, so
    // the DTO never carries None here.
    PyObject value = PyUnicode.fromInterned("<properties>\n                        <action >\n                            <main_context>current</main_context>\n                                 <datapanel type=\"current\" tab=\"current\">\n                                <element id=\"d2\">\n                                    <add_context>я оригинальный</add_context>\n                                </element>\n                            </datapanel>\n                            <server>\n                                <activity id=\"srv01\" name=\"sc_init_debug_console_adapter\"/>\n                            </server>\n                        </action>\n                        <event name=\"single_click\" linkId=\"1\">\n                        <action >\n                            <main_context>current</main_context>\n                                 <datapanel type=\"current\" tab=\"current\">\n                                <element id=\"d2\">\n                                    <add_context>я оригинальный</add_context>\n                                </element>\n                            </datapanel>\n                            <server>\n                                <activity id=\"srv01\" name=\"sc_init_debug_console_adapter\"/>\n                            </server>\n                        </action>\n                       </event>\n                    </properties>");
    frame.setlocal(1, value);
    frame.setline(75);
    // The DTO combines data, settings and a message from a new UserMessageFactory's build call
    // with code 555.
    value = frame.getglobal("JythonDTO").__call__(ts, frame.getlocal(0), frame.getlocal(1), frame.getglobal("UserMessageFactory").__call__(ts).__getattr__("build").__call__(ts, Py.newInteger(555), PyUnicode.fromInterned("xforms успешно построен из Jython")));
    frame.setlocal(2, value);
    frame.setline(76);
    value = frame.getlocal(2);
    frame.f_lasti = -1;
    return value;
  }

  /**
   * Registers one PyCode per body under indices 0 to 3, which call_function switches on.
   * getRawData declares three arguments; mainproc takes none but reserves slots for data, settings
   * and res.
   */
  public GetJythonProc$py(String filename) {
    self = this;
    String[] varNames = new String[0];
    f$0 = Py.newCode(0, varNames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    varNames = new String[0];
    GetJythonProc$1 = Py.newCode(0, varNames, filename, "GetJythonProc", 26, false, false, self, 1, null, null, 0, 4096);
    varNames = new String[]{"self", "context", "elId"};
    getRawData$2 = Py.newCode(3, varNames, filename, "getRawData", 27, false, false, self, 2, null, null, 0, 4097);
    varNames = new String[]{"data", "settings", "res"};
    mainproc$3 = Py.newCode(0, varNames, filename, "mainproc", 39, false, false, self, 3, null, null, 0, 4097);
  }

  /**
   * Hands out the module-body code, which main and the bootstrap run.
   */
  public PyCode getMain() {
    return f$0;
  }

  public static void main(String[] args) throws Exception {
    // Runs the module as a script, so the __name__ check in the module body succeeds and mainproc
    // builds its DTO once.
    Py.runMain(CodeLoader.createSimpleBootstrap(new GetJythonProc$py("xform/GetJythonProc$py").getMain()), args);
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
