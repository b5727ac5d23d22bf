/*
 * Runs Jython modules through ScriptHost.run and checks what each kind returns. A datapanel gives
 * a String, webtext, xforms and geomap give a JythonDTO or a UserMessage, and rest gives a
 * JythonRestResult. Each test casts the result to the type it expects. For the non-rest kinds, the
 * arguments are the kind, the module path, the element id and the main context.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.python.core.PySystemState;
import org.python.core.imp;

import ru.curs.showcase.app.api.UserMessage;
import ru.curs.showcase.app.server.rest.JythonRestResult;
import ru.curs.showcase.core.jython.JythonDTO;

public class ScriptHostTest {
    @Test
    public void datapanelDescribesItsTabs() {
        // The element id is empty because run's datapanel branch never passes it to getRawData.
        String datapanel = (String) ScriptHost.run("datapanel", "datapanel.dp1301", "", "main");
        for (String tab : new String[] {"05", "06", "07", "08"}) {
            assertTrue(datapanel.contains("<tab id=\"" + tab + "\""));
        }
    }

    @Test
    public void webtextNamesMainAndGivesSettingsOnlyWhenAsked() {
        // The fifth argument becomes the context's additional value, and only "withsettings" makes
        // the module fill settings.
        JythonDTO plain = (JythonDTO) ScriptHost.run("webtext", "webtext.GetJythonProc", "01", "Hello", "plain");
        assertTrue(plain.getData()[0].startsWith("<root><name>Hello</name><count>"));
        assertNull(plain.getSettings());
        assertEquals("555", plain.getUserMessage().getId());
        JythonDTO withSettings = (JythonDTO) ScriptHost.run("webtext", "webtext.GetJythonProc", "01", "Hello", "withsettings");
        assertTrue(withSettings.getSettings().startsWith("<properties>"));
        // With no fifth argument, run passes "" as additional, and this main value makes the
        // module return a bare UserMessage instead of a JythonDTO.
        UserMessage bad = (UserMessage) ScriptHost.run("webtext", "webtext.GetJythonProc", "01", "плохой");
        assertEquals("1", bad.getId());
    }

    @Test
    public void xformsGivesSchemaAndSettings() {
        JythonDTO dto = (JythonDTO) ScriptHost.run("xforms", "xform.GetJythonProc", "02", "main");
        assertTrue(dto.getData()[0].contains("<name>Иван</name>"));
        assertTrue(dto.getSettings().startsWith("<properties>"));
        assertEquals("555", dto.getUserMessage().getId());
    }

    @Test
    public void geomapGivesLayerAndObjectQueries() {
        // run hands the proc a null connection, so only the query text is checked, layers first
        // and objects second.
        JythonDTO dto = (JythonDTO) ScriptHost.run("geomap", "geomap.GeoMapSimple", "08", "main");
        assertEquals(2, dto.getData().length);
        assertTrue(dto.getData()[0].startsWith("SELECT 'l1' AS [ID]"));
        assertTrue(dto.getData()[1].contains("<properties>") && dto.getData()[1].contains("AS [~~properties] FROM [GeoObjects]"));
        assertTrue(dto.getSettings().contains("<geomapsettings>"));
    }

    @Test
    public void restAnswersJson() {
        // For rest, the third and fourth arguments are the HTTP method and the URL, and the
        // request body defaults to "".
        JythonRestResult result = (JythonRestResult) ScriptHost.run("rest", "testtemplates.simpleRest", "GET", "/rest/a");
        assertEquals(200, result.getResponseCode());
        assertEquals("{\"a\": {\"b\": \"bbb\", \"c\": \"ccc\"}}", result.getResponseData());
    }

    @Test
    public void packageImportsAndModuleRunsAsMain() throws Exception {
        // This test calls imp directly rather than through run, so it has to initialize the Jython
        // state itself.
        PySystemState.initialize();
        // A non-null __path__ shows that g1 was imported as a package rather than as a single
        // module.
        assertNotNull(imp.importName("g1", false).__findattr__("__path__"));
        // Runs the module as __main__ through its Java class's static main, and the test passes as
        // long as nothing is thrown.
        webtext.GetJythonProc$py.main(new String[0]);
    }
}
