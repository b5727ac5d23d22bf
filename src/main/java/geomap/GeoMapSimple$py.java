/*
 * Runs a Python module on the Jython runtime that answers a map data request. The constructor
 * fills the static PyCode fields, and call_function maps each code's index to the method that runs
 * it. f$0 runs the module body: it imports JythonProc and JythonDTO, seeds module globals, defines
 * a GeoMapSimple class over JythonProc, and defines mainproc. getRawData copies the request
 * context into those module globals rather than passing it on, then returns what mainproc returns:
 * a JythonDTO built from two SQL queries and an XML settings block. The constructor must run
 * before f$0, because f$0 reads GeoMapSimple$1 and mainproc$3 from the static fields.
 */
package geomap;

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
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.PyUnicode;
import org.python.core.ThreadState;
import org.python.core.imp;

@Filename("X:\\lunaShowcaseTrunk8ForJava8\\Showcase\\userdatas\\default\\scripts\\jython\\geomap\\GeoMapSimple.py")
@MTime(1501424290945L)
@APIVersion(37)
public class GeoMapSimple$py extends PyFunctionTable implements PyRunnable {
   /**
    * Each constructor call overwrites this, so the newest instance serves as the function table
    * behind every PyCode below.
    */
   static GeoMapSimple$py self;
   /**
    * Static and filled only by the constructor, so a second construction replaces the codes for
    * all users.
    */
   static PyCode f$0;
   static PyCode GeoMapSimple$1;
   static PyCode getRawData$2;
   static PyCode mainproc$3;

   public PyObject f$0(PyFrame frame, ThreadState state) {
      frame.setglobal("__doc__", PyString.fromInterned("\nCreated on 02.11.2011\n\n@author: jsmith\n"));
      // Each setline records the current line of the Python source, for tracebacks; it has no
      // effect on results.
      frame.setline(6);
      // The docstring is evaluated again here as a bare expression statement, and the result is
      // discarded.
      PyString.fromInterned("\nCreated on 02.11.2011\n\n@author: jsmith\n");
      frame.setline(7);
      String[] names = new String[]{"JythonProc"};
      // importFrom returns an array in the same order as names, so imported[0] is the requested
      // class.
      PyObject[] imported = imp.importFrom("ru.curs.showcase.core.jython", names, frame, -1);
      frame.setlocal("JythonProc", imported[0]);
      frame.setline(8);
      names = new String[]{"JythonDTO"};
      imported = imp.importFrom("ru.curs.showcase.core.jython", names, frame, -1);
      frame.setlocal("JythonDTO", imported[0]);
      frame.setline(15);
      // These globals start as empty strings because getRawData updates add and filterContext only
      // when the context supplies a truthy value. Otherwise the global keeps its earlier value,
      // which is "" on the first call.
      PyObject value = PyString.fromInterned("");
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
      frame.setline(20);
      value = frame.getname("None");
      frame.setlocal("pyconn", value);
      frame.setline(23);
      PyObject[] bases = new PyObject[]{frame.getname("JythonProc")};
      // The class body runs once here through GeoMapSimple$1, and its locals become the class
      // attributes.
      value = Py.makeClass("GeoMapSimple", bases, GeoMapSimple$1);
      frame.setlocal("GeoMapSimple", value);
      Arrays.fill(bases, null);
      frame.setline(37);
      PyObject[] defaults = Py.EmptyObjects;
      // No defaults are given and mainproc$3 declares zero arguments, so any call that passes
      // arguments raises a TypeError.
      PyFunction function = new PyFunction(frame.f_globals, defaults, mainproc$3, (PyObject) null);
      frame.setlocal("mainproc", function);
      frame.setline(99);
      // mainproc runs at load time only when the module runs as __main__, for example through
      // main(), and not when it is imported.
      PyObject isMain = frame.getname("__name__")._eq(PyString.fromInterned("__main__"));
      if (isMain.__nonzero__()) {
         frame.setline(100);
         frame.getname("mainproc").__call__(state);
      }

      // Setting f_lasti to -1 marks the frame as finished before it returns.
      frame.f_lasti = -1;
      return Py.None;
   }

   // Body of the GeoMapSimple class: defines getRawData.
   public PyObject GeoMapSimple$1(PyFrame frame, ThreadState state) {
      // __module__ is set from the module's __name__ before any method is defined.
      frame.setlocal("__module__", frame.getname("__name__"));
      frame.setline(24);
      PyObject[] defaults = Py.EmptyObjects;
      PyFunction function = new PyFunction(frame.f_globals, defaults, getRawData$2, (PyObject) null);
      frame.setlocal("getRawData", function);
      return frame.getf_locals();
   }

   // Copies the context values into module globals, then delegates to mainproc.
   public PyObject getRawData$2(PyFrame frame, ThreadState state) {
      frame.setline(26);
      // Slot 1 is context, because slot 0 is self; getMain is read with no truthiness check.
      PyObject value = frame.getlocal(1).__getattr__("getMain").__call__(state);
      frame.setglobal("main", value);
      frame.setline(27);
      // getAdditional is called twice, once for the test and once for the stored value, so any
      // side effects happen twice. getFilter below behaves the same way.
      if (frame.getlocal(1).__getattr__("getAdditional").__call__(state).__nonzero__()) {
         frame.setline(28);
         value = frame.getlocal(1).__getattr__("getAdditional").__call__(state);
         frame.setglobal("add", value);
      }

      frame.setline(29);
      value = frame.getlocal(1).__getattr__("getSession").__call__(state);
      frame.setglobal("session", value);
      frame.setline(30);
      if (frame.getlocal(1).__getattr__("getFilter").__call__(state).__nonzero__()) {
         frame.setline(31);
         value = frame.getlocal(1).__getattr__("getFilter").__call__(state);
         frame.setglobal("filterContext", value);
      }

      frame.setline(32);
      // Slots 2 and 3 are elId and conn, the last two of the four parameters declared in the
      // constructor.
      value = frame.getlocal(2);
      frame.setglobal("elementId", value);
      frame.setline(33);
      value = frame.getlocal(3);
      frame.setglobal("pyconn", value);
      frame.setline(34);
      // mainproc is looked up as a global at call time, so rebinding the module's mainproc changes
      // what runs here.
      value = frame.getglobal("mainproc").__call__(state);
      frame.f_lasti = -1;
      return value;
   }

   // Builds the layer and object queries plus the map settings.
   public PyObject mainproc$3(PyFrame frame, ThreadState state) {
      frame.setline(38);
      // Slot 0 (cityProps) holds SQL source, not plain XML. Its single quotes end the literal
      // around +[Name_Ru]+, so a row whose Name_Ru is X gets X inside add_context.
      PyObject value = PyUnicode.fromInterned("\n'<properties>\n                        <event name=\"single_click\">\n                        <action>\n                            <main_context>current</main_context>\n                            <datapanel type=\"current\" tab=\"current\">\n                                <element id=\"06\">\n                                    <add_context>'+[Name_Ru]+'</add_context>\n                                </element>\n                            </datapanel>\n                        </action>\n                        </event>\n                    </properties>'\n    ");
      frame.setlocal(0, value);
      frame.setline(52);
      // Slot 1 holds two queries. The first returns one layer row with ID 'l1'. The second returns
      // objects tied to layer 'l1', where only ID 1849 gets a tooltip and the cityStyle class and
      // all other rows get NULL; cityProps is spliced in as the ~~properties column.
      PyObject data = new PyList(new PyObject[]{PyUnicode.fromInterned("SELECT 'l1' AS [ID], 'Города' AS [Name], 'POINT' AS [ObjectType], '%LayerName - %ObjectName (%ObjectID) (%Lat - %Lon)' AS [HintFormat]\n    "), PyUnicode.fromInterned("SELECT [ID], [Name_Ru] AS [Name], 'l1' AS [LayerID], [Lat], [Lon],\n    CASE [ID] WHEN 1849 THEN 'Нижний Новгород - город с показателями' ELSE NULL END AS [Tooltip],\n    CASE [ID] WHEN 1849 THEN 'cityStyle' ELSE NULL END AS StyleClass, ")._add(frame.getlocal(0))._add(PyUnicode.fromInterned(" AS [~~properties] FROM [GeoObjects] WHERE [Status_ID]=1 AND [Name_Ru] LIKE '%город'\n    "))});
      frame.setlocal(1, data);
      frame.setline(58);
      // Slot 2 holds the map settings: a header label plus a template naming the solution map and
      // the style entries.
      value = PyUnicode.fromInterned("\n<geomapsettings>\n        <labels>\n            <header><p>Карта djeo без регионов</p>\n            </header>\n        </labels>\n        <properties/>\n        <template>\n    {\n       registerSolutionMap: russia_ym,\n\n       style: [\n    {\n        fid: \"l2\",\n        stroke: \"black\",\n        strokeWidth: 1,\n        styleFunction: {\n            getStyle: \"djeo.util.numeric.getStyle\",\n            options: {\n                numClasses: 7,\n                colorSchemeName: \"Reds\",\n                attr: \"mainInd\",\n                breaks: \"djeo.util.jenks.getBreaks\",\n                calculateStyle: \"djeo.util.colorbrewer.calculateStyle\"\n            }\n        },\n        legend: \"djeo._getBreaksAreaLegend\",\n        name: \"имя\"\n    },\n{\n    size: [10, 20],\n    img: \"solutions/default/resources/1.jpg\"\n}\n]\n\n}\n        </template>\n</geomapsettings>\n    ");
      frame.setlocal(2, value);
      frame.setline(97);
      // Both locals are passed positionally to JythonDTO, data first and settings second.
      value = frame.getglobal("JythonDTO").__call__(state, frame.getlocal(1), frame.getlocal(2));
      frame.f_lasti = -1;
      return value;
   }

   /**
    * The ninth argument to each newCode is the index that call_function switches on, so the two
    * must stay in step.
    */
   public GeoMapSimple$py(String filename) {
      self = this;
      String[] varNames = new String[0];
      f$0 = Py.newCode(0, varNames, filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
      varNames = new String[0];
      GeoMapSimple$1 = Py.newCode(0, varNames, filename, "GeoMapSimple", 23, false, false, self, 1, null, null, 0, 4096);
      varNames = new String[]{"self", "context", "elId", "conn"};
      // Four arguments, counting self; varNames fixes the slot order that getRawData$2 reads with
      // getlocal.
      getRawData$2 = Py.newCode(4, varNames, filename, "getRawData", 24, false, false, self, 2, null, null, 0, 4097);
      varNames = new String[]{"cityProps", "data", "settings"};
      // Zero arguments, and three locals that map to slots 0, 1 and 2 in mainproc$3.
      mainproc$3 = Py.newCode(0, varNames, filename, "mainproc", 37, false, false, self, 3, null, null, 0, 4097);
   }

   public PyCode getMain() {
      return f$0;
   }

   public static void main(String[] args) throws Exception {
      // Runs the module body as __main__, which makes f$0 call mainproc once.
      Py.runMain(CodeLoader.createSimpleBootstrap(new GeoMapSimple$py("geomap/GeoMapSimple$py").getMain()), args);
   }

   public static CodeBootstrap getCodeBootstrap() {
      // The bootstrap builds the class by reflection through its String constructor.
      return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(GeoMapSimple$py.class);
   }

   /**
    * An unknown index returns Java null rather than raising an error.
    */
   public PyObject call_function(int index, PyFrame frame, ThreadState state) {
      switch (index) {
         case 0:
            return this.f$0(frame, state);
         case 1:
            return this.GeoMapSimple$1(frame, state);
         case 2:
            return this.getRawData$2(frame, state);
         case 3:
            return this.mainproc$3(frame, state);
         default:
            return null;
      }
   }
}
