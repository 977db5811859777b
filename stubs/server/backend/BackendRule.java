// Stand-in for the app's servers: the JUnit rule that starts the backend before a test (or a test
// class, as a @ClassRule) and stops it after. Starts are counted, so rules may nest.
package backend;

import org.junit.rules.ExternalResource;

public class BackendRule extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        Backend.start();
    }

    @Override
    protected void after() {
        Backend.stop();
    }
}
