/*
 * Starts a user-style Spring Boot application from com.example, with the library on its classpath,
 * and checks two things: that the library's configuration beans bind the given properties, and
 * that the service-error stream channels reach their configured destinations through Spring Cloud
 * Stream's test binder. Each check builds a new context through run and closes it with
 * try-with-resources. Where defaults are checked, a second context starts with no properties, so
 * values from the first cannot carry over.
 */
package com.example;

import static org.assertj.core.api.Assertions.assertThat;

import im.shs.tick.cloud.context.HeadersProperties;
import im.shs.tick.cloud.http.HttpProperties;
import im.shs.tick.cloud.stream.ServiceErrorStreams;
import im.shs.tick.core.LogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.binder.test.InputDestination;
import org.springframework.cloud.stream.binder.test.OutputDestination;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;

/**
 * A user's application outside im.shs.tick.cloud, started as Spring Boot starts it, with the library on its classpath.
 */
class TickCloudApplicationTest {

    /**
     * Field names read by AssertJ's extracting, in the same order as the expected values in
     * bindsHttpProperties, so adding or reordering one means changing both containsExactly lists.
     */
    private static final String[] HTTP_PROPERTIES = {"maxConnections", "timeToLive", "timeUnit",
        "connectionTimeout", "followRedirects", "disableSslValidation", "level"};

    /**
     * The user's application: it scans only com.example, so the library's beans come from auto-configuration.
     */
    @SpringBootApplication
    @EnableBinding(ServiceErrorStreams.class)
    @Import(TestChannelBinderConfiguration.class)
    static class Application {
    }

    /**
     * Each call starts a new, independent context that the caller must close, which every test
     * here does through try-with-resources; properties are key=value strings whose kebab-case
     * names Spring Boot binds to the camelCase fields.
     */
    private static ConfigurableApplicationContext run(final String... properties) {
        return new SpringApplicationBuilder(Application.class).properties(properties).run();
    }

    @Test
    void bindsHeadersProperties() {
        try (ConfigurableApplicationContext context = run(
                "tick.config.context.headers.account-header-name=x-account",
                "tick.config.context.headers.allowed=x-trace,x-tenant")) {
            // The comma-separated allowed value binds as a two-element list, compared by equality
            // with List.of.
            assertThat(context.getBean(HeadersProperties.class)).extracting("accountHeaderName", "allowed")
                    .containsExactly("x-account", List.of("x-trace", "x-tenant"));
        }
        try (ConfigurableApplicationContext context = run()) {
            // With nothing set, the header name defaults to x-tick-account and allowed is an empty
            // list.
            assertThat(context.getBean(HeadersProperties.class)).extracting("accountHeaderName", "allowed")
                    .containsExactly("x-tick-account", List.of());
        }
    }

    @Test
    void bindsHttpProperties() {
        try (ConfigurableApplicationContext context = run(
                "tick.config.http.max-connections=10",
                "tick.config.http.time-to-live=15",
                "tick.config.http.time-unit=MINUTES",
                "tick.config.http.connection-timeout=500",
                "tick.config.http.follow-redirects=false",
                "tick.config.http.disable-ssl-validation=true",
                "tick.config.http.level=BODY")) {
            // Expected values must match the bound field types: time-to-live is compared as the
            // long 15L, and level binds by enum name to LogLevel.BODY.
            assertThat(context.getBean(HttpProperties.class)).extracting(HTTP_PROPERTIES)
                    .containsExactly(10, 15L, TimeUnit.MINUTES, 500, false, true, LogLevel.BODY);
        }
        try (ConfigurableApplicationContext context = run()) {
            // Defaults with nothing set are 200 connections, a 900 second time to live, a 2000
            // connection timeout, redirects followed, SSL validation on and no logging.
            assertThat(context.getBean(HttpProperties.class)).extracting(HTTP_PROPERTIES)
                    .containsExactly(200, 900L, TimeUnit.SECONDS, 2000, true, false, LogLevel.NONE);
        }
    }

    @Test
    void bindsServiceErrorStreamsToConfiguredDestinations() {
        try (ConfigurableApplicationContext context = run(
                "spring.cloud.stream.bindings.service-error-out.destination=errors-out",
                "spring.cloud.stream.bindings.service-error-in.destination=errors-in")) {
            final ServiceErrorStreams streams = context.getBean(ServiceErrorStreams.class);
            // The payload reaches the output destination errors-out as bytes, so it is compared
            // with the string's bytes; receive waits up to 1000 ms and gives null if nothing came,
            // which fails on getPayload rather than on the assertion.
            streams.messageChannel().send(MessageBuilder.withPayload("sent").build());
            assertThat(context.getBean(OutputDestination.class).receive(1000, "errors-out").getPayload())
                    .isEqualTo("sent".getBytes());

            final List<Message<?>> received = new ArrayList<>();
            // The subscriber is attached before the input destination sends, and the assertion
            // right after the send expects the message to be collected already.
            streams.subscribableChannel().subscribe(received::add);
            context.getBean(InputDestination.class).send(MessageBuilder.withPayload("got").build(), "errors-in");
            // singleElement fails if the message arrived zero times or more than once.
            assertThat(received).singleElement().extracting(Message::getPayload).isEqualTo("got");
        }
    }
}
