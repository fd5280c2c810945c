package com.example;

import static org.assertj.core.api.Assertions.assertThat;

import im.shs.tick.cloud.stream.ServiceErrorStreams;

import java.util.ArrayList;
import java.util.List;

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
     * The user's application, with the test binder.
     */
    @SpringBootApplication
    @EnableBinding(ServiceErrorStreams.class)
    @Import(TestChannelBinderConfiguration.class)
    static class Application {
    }

    private static ConfigurableApplicationContext run(final String... properties) {
        return new SpringApplicationBuilder(Application.class).properties(properties).run();
    }

    @Test
    void bindsServiceErrorStreamsToConfiguredDestinations() {
        try (ConfigurableApplicationContext context = run(
                "spring.cloud.stream.bindings.service-error-out.destination=errors-out",
                "spring.cloud.stream.bindings.service-error-in.destination=errors-in")) {
            final ServiceErrorStreams streams = context.getBean(ServiceErrorStreams.class);
            streams.messageChannel().send(MessageBuilder.withPayload("sent").build());
            assertThat(context.getBean(OutputDestination.class).receive(1000, "errors-out").getPayload())
                    .isEqualTo("sent".getBytes());

            final List<Message<?>> received = new ArrayList<>();
            streams.subscribablebChannel().subscribe(received::add);
            context.getBean(InputDestination.class).send(MessageBuilder.withPayload("got").build(), "errors-in");
            assertThat(received).singleElement().extracting(Message::getPayload).isEqualTo("got");
        }
    }
}
