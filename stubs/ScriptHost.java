/*
 * Imports the Jython module named by the second argument; for rest it calls the module's
 * entryProc, otherwise it builds the class named by the module's last dotted part and picks a
 * getRawData overload by the first argument. main prints the result as UTF-8 text.
 */
import java.io.PrintStream;
import java.util.HashMap;

import org.python.core.Py;
import org.python.core.PyObject;
import org.python.core.PySystemState;
import org.python.core.imp;

import ru.curs.showcase.app.api.UserMessage;
import ru.curs.showcase.app.server.rest.JythonRestResult;
import ru.curs.showcase.core.jython.JythonContext;
import ru.curs.showcase.core.jython.JythonDTO;
import ru.curs.showcase.core.jython.JythonProc;

/**
 * Stand-in for the host application's part that loads a module and calls it, then prints what
 * the module returned.
 *
 * Usage: ScriptHost datapanel|webtext|xforms|geomap MODULE ELEMENT MAIN [ADDITIONAL [FILTER]]
 * or: ScriptHost rest MODULE METHOD URL [DATA]
 */
public class ScriptHost {
    static final String SESSION = "<sessioncontext><username>user</username></sessioncontext>";

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        out.println(describe(run(args)));
    }

    public static Object run(String... args) {
        PySystemState.initialize();
        PyObject module = imp.importName(args[1], false);
        if (args[0].equals("rest")) {
            JythonContext context = new JythonContext("", "", SESSION, "");
            return module.__getattr__("entryProc").__call__(Py.javas2pys(context, args[2], args[3], arg(args, 4),
                    new HashMap<String, String>(), new HashMap<String, String>(), "127.0.0.1")).__tojava__(Object.class);
        }
        String className = args[1].substring(args[1].lastIndexOf('.') + 1);
        JythonProc proc = (JythonProc) module.__getattr__(className).__call__().__tojava__(JythonProc.class);
        JythonContext context = new JythonContext(args[3], arg(args, 4), SESSION, arg(args, 5));
        switch (args[0]) {
            case "datapanel":
                return proc.getRawData(context);
            case "webtext":
            case "xforms":
                return proc.getRawData(context, args[2]);
            case "geomap":
                // There is no database here; the module only keeps the connection.
                return proc.getRawData(context, args[2], null);
            default:
                throw new IllegalArgumentException("Unknown type: " + args[0]);
        }
    }

    static String arg(String[] args, int index) {
        return index < args.length ? args[index] : "";
    }

    static String describe(Object result) {
        if (result instanceof JythonDTO) {
            JythonDTO dto = (JythonDTO) result;
            return "data: " + String.join("\ndata: ", dto.getData()) + "\nsettings: " + dto.getSettings()
                    + (dto.getUserMessage() == null ? "" : "\n" + describe(dto.getUserMessage()));
        }
        if (result instanceof UserMessage) {
            UserMessage message = (UserMessage) result;
            return "message: " + message.getId() + " " + message.getText();
        }
        if (result instanceof JythonRestResult) {
            JythonRestResult rest = (JythonRestResult) result;
            return "status: " + rest.getResponseCode() + "\n" + rest.getResponseData();
        }
        return String.valueOf(result);
    }
}
