package com.aldetra.dokanjomla;

import com.aldetra.dokanjomla.stubserver.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the stand-in backend: one server a JVM, outside the sandbox (so tests and the
 * app see the same one), and the app's BASE_URL setting pointed at it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final StubServer SERVER = StubServer.start(0);

    static {
        System.setProperty("dokanjomla.baseUrl", SERVER.baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * After each test, answers and image loads still on their way land while its app is alive,
     * not in the next test's set-up.
     */
    @Override
    protected HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) {
        try {
            return new HelperTestRunner(bootstrappedTestClass) {
                @Override
                protected Statement methodInvoker(FrameworkMethod method, Object test) {
                    Statement body = super.methodInvoker(method, test);
                    return new Statement() {
                        @Override
                        public void evaluate() throws Throwable {
                            body.evaluate();
                            test.getClass().getClassLoader().loadClass("com.aldetra.dokanjomla.AppTestSupport")
                                    .getMethod("settle", long.class).invoke(null, 300L);
                        }
                    };
                }
            };
        } catch (InitializationError e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.aldetra.dokanjomla.stubserver")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}
