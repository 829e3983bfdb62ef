package io.opentelemetry.sdk.logs;

import io.opentelemetry.api.logs.LoggerBuilder;
import io.opentelemetry.api.logs.LoggerProvider;
import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.resources.c_2;

import java.util.List;
import java.util.function.Supplier;

/**
 * A logger provider on the SDK's own; log records go to the processors in list order.
 */
public final class j implements LoggerProvider {
    public final SdkLoggerProvider provider;

    public j(c_2 resource, Supplier<?> logLimits, List<?> processors, Clock clock) {
        @SuppressWarnings("unchecked")
        SdkLoggerProviderBuilder builder = SdkLoggerProvider.builder().setResource(resource.resource)
                .setLogLimits((Supplier<LogLimits>) logLimits).setClock(clock);
        for (Object processor : processors) {
            builder.addLogRecordProcessor((LogRecordProcessor) processor);
        }
        this.provider = builder.build();
    }

    @Override
    public LoggerBuilder loggerBuilder(String instrumentationScopeName) {
        return provider.loggerBuilder(instrumentationScopeName);
    }
}
