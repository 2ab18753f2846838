package com.aldetra.dokanjomla;

import com.aldetra.dokanjomla.stubserver.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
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

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.aldetra.dokanjomla.stubserver")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}
