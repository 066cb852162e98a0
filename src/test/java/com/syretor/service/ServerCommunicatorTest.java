/*
 * Robolectric tests for ServerCommunicator's on-demand check. Each routes the app's HTTP through a
 * LoopbackServer and records the listener calls in order with Heard. They cover a good answer, a
 * server error, and a cancel made right after the check starts.
 */
package com.syretor.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerCommunicatorTest {

	/** Records what the listener hears, in order. */
	static class Heard implements ServerCommunicator.communicatorListener {
		final List<String> events = new ArrayList<>();

		public void onCommunicating() { events.add("communicating"); }
		public void onDone() { events.add("done"); }
		public void onError() { events.add("error"); }
		public void onNoInternetConnection() { events.add("noInternet"); }
		public void onCancelled() { events.add("cancelled"); }

		/**
		 * Checks every 20 ms for up to 20 seconds, idling the main looper each round so callbacks
		 * posted there can run; it returns at the deadline without failing and leaves the report
		 * to the assertion.
		 */
		void await(int count) throws InterruptedException {
			long end = System.currentTimeMillis() + 20000;
			while (events.size() < count && System.currentTimeMillis() < end) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	@Test
	public void checkHearsTheServersAnswer() throws Exception {
		try (LoopbackServer server = new LoopbackServer(200, " 9#http://www.vendor.example/news/9\n")) {
			ServerCommunicator communicator = new ServerCommunicator();
			Heard heard = new Heard();
			communicator.getNotification(heard);
			heard.await(2);

			assertEquals(List.of("communicating", "done"), heard.events);
			// The check asks the second page with a type query, unlike the service's poll.
			assertEquals("http://notification.vendor.example/notification2.php?type=notification-check",
					server.requests.get(0));
			// The leading space and trailing newline of the answer are expected to be trimmed.
			assertEquals("9#http://www.vendor.example/news/9", communicator.getResult());
		}
	}

	@Test
	public void failingAndCancelledChecks() throws Exception {
		// Status 500 with an empty body is expected to yield error rather than done.
		try (LoopbackServer server = new LoopbackServer(500, "")) {
			Heard failed = new Heard();
			new ServerCommunicator().getNotification(failed);
			failed.await(2);
			assertEquals(List.of("communicating", "error"), failed.events);

			Heard cancelled = new Heard();
			ServerCommunicator communicator = new ServerCommunicator();
			communicator.getNotification(cancelled);
			// Cancelling right after the start is expected to end in cancelled instead of done or
			// error.
			communicator.cancel(true);
			cancelled.await(2);
			assertEquals(List.of("communicating", "cancelled"), cancelled.events);
		}
	}
}
