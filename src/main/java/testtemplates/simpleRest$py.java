/*
 * Runs a Python module on the Jython runtime that provides entryProc, a REST handler that ignores
 * its seven inputs and always returns the same JSON body with status 200. The constructor fills
 * the two static PyCode fields, f$0 imports json and JythonRestResult and binds entryProc, and
 * call_function dispatches on each code's index.
 */
package testtemplates;

import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@Filename("X:\\lunaShowcaseTrunk8ForJava8\\Showcase\\userdatas\\default\\score\\testtemplates\\simpleRest.py")
@MTime(1502191415741L)
@APIVersion(37)
public class simpleRest$py extends PyFunctionTable implements PyRunnable {
   /**
    * Overwritten by each constructor call, so the newest instance backs both codes.
    */
   static simpleRest$py self;
   static PyCode f$0;
   static PyCode entryProc$1;

   public PyObject f$0(PyFrame frame, ThreadState state) {
      frame.setline(3);
      // json is bound as a module global, which is where entryProc$1 reads it.
      PyObject module = imp.importOne("json", frame, -1);
      frame.setlocal("json", module);
      frame.setline(4);
      String[] names = new String[]{"JythonRestResult"};
      PyObject[] imported = imp.importFrom("ru.curs.showcase.app.server.rest", names, frame, -1);
      frame.setlocal("JythonRestResult", imported[0]);
      frame.setline(6);
      PyObject[] defaults = Py.EmptyObjects;
      // Without defaults, callers must pass all seven declared parameters.
      PyFunction function = new PyFunction(frame.f_globals, defaults, entryProc$1, (PyObject)null);
      frame.setlocal("entryProc", function);
      frame.f_lasti = -1;
      return Py.None;
   }

   // Returns a fixed nested dictionary as JSON with status 200.
   public PyObject entryProc$1(PyFrame frame, ThreadState state) {
      frame.setline(7);
      // PyDictionary takes keys and values in alternating order, giving {"a": {"b": "bbb", "c":
      // "ccc"}}. Slot 7 is myjson, the first local after the seven parameters.
      PyObject value = new PyDictionary(new PyObject[]{PyString.fromInterned("a"), new PyDictionary(new PyObject[]{PyString.fromInterned("b"), PyString.fromInterned("bbb"), PyString.fromInterned("c"), PyString.fromInterned("ccc")})});
      frame.setlocal(7, value);
      frame.setline(8);
      // json.dumps turns the dictionary into a string, and JythonRestResult pairs that string with
      // status code 200.
      value = frame.getglobal("JythonRestResult").__call__(state, frame.getglobal("json").__getattr__("dumps").__call__(state, frame.getlocal(7)), Py.newInteger(200));
      frame.f_lasti = -1;
      return value;
   }

   public simpleRest$py(String filename) {
      self = this;
      String[] varNames = new String[0];
      f$0 = Py.newCode(0, varNames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
      varNames = new String[]{"context", "requestType", "requestUrl", "requestData", "requestHeaders", "urlParams", "clientIP", "myjson"};
      // The argument count of 7 covers context through clientIP. myjson is the eighth name, a
      // local slot, not a parameter.
      entryProc$1 = Py.newCode(7, varNames, filename, "entryProc", 6, false, false, self, 1, null, null, 0, 4097);
   }

   public PyCode getMain() {
      return f$0;
   }

   public static void main(String[] args) throws Exception {
      // Runs only the module body, which defines entryProc but never calls it.
      Py.runMain(CodeLoader.createSimpleBootstrap(new simpleRest$py("testtemplates/simpleRest$py").getMain()), args);
   }

   public static CodeBootstrap getCodeBootstrap() {
      return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(simpleRest$py.class);
   }

   public PyObject call_function(int index, PyFrame frame, ThreadState state) {
      // Indexes 0 and 1 match the numbers passed to newCode in the constructor; any other index
      // returns null.
      switch (index) {
         case 0:
            return this.f$0(frame, state);
         case 1:
            return this.entryProc$1(frame, state);
         default:
            return null;
      }
   }
}
