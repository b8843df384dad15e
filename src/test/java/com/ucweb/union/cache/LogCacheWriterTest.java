/*
 * Exercises LogCacheWriter through its event bus. Each step posts a StateMessage with a step
 * number, the writer answers with CacheEvent codes, and the test waits for those codes on the main
 * looper. TestWriter decides which existing file is resumed and when a file rotates, so the tests
 * can check file contents and moves between the cache and upload folders.
 */
package com.ucweb.union.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ucweb.union.base.event.message.StateMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LogCacheWriterTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private File cacheDir;
	private File uploadDir;
	private TestWriter writer;
	private final Events events = new Events();

	public static class Events {
		/**
		 * A thread-safe list, since bus deliveries add codes while the test polls its size.
		 */
		final List<Integer> codes = new CopyOnWriteArrayList<>();

		public void onEventMainThread(CacheEvent event) {
			codes.add(event.code);
		}
	}

	static class TestWriter extends LogCacheWriter {
		volatile File[] offered;
		volatile long rotateAt = Long.MAX_VALUE;

		TestWriter(String cacheDir, String uploadDir) {
			super("log", cacheDir, uploadDir);
		}

		@Override
		public File selectFile(File[] files) {
			offered = files;
			// Resumes the first candidate, or returns null to start a new file when none exist.
			return files == null || files.length == 0 ? null : files[0];
		}

		@Override
		public boolean shouldRotate(long size) {
			// rotateAt stays at Long.MAX_VALUE unless a test lowers it, so by default no file
			// rotates; at 1, any file holding a byte rotates.
			return size >= rotateAt;
		}
	}

	@Before
	public void setUp() {
		cacheDir = new File(temp.getRoot(), "cache");
		uploadDir = new File(temp.getRoot(), "upload");
		writer = new TestWriter(cacheDir.getPath(), uploadDir.getPath());
		writer.getEventBus().register(events);
	}

	// Posts a step and idles the main looper until the worker task's events bring the count of codes
	private void step(int what, int codes) throws InterruptedException {
		writer.getEventBus().post(new StateMessage(writer, what, 0));
		long deadline = System.currentTimeMillis() + 5000;
		// Sleeping lets the worker progress and idling delivers main-thread events; the loop fails
		// after five seconds.
		while (events.codes.size() < codes) {
			assertTrue("timed out at step " + what, System.currentTimeMillis() < deadline);
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void writesLinesToOneFileAndMovesItToUploadDirOnClose() throws Exception {
		// Step 1 yields -100; lines queued before step 4 flush as -102, and step 8 closes the
		// file, posting -101.
		step(1, 1);
		writer.pendingLines.add("first\n");
		writer.pendingLines.add("second\n");
		step(4, 2);
		step(8, 3);
		assertEquals(Arrays.asList(-100, -102, -101), events.codes);
		assertEquals(0, cacheDir.listFiles().length);
		File[] uploaded = uploadDir.listFiles();
		assertEquals(1, uploaded.length);
		assertTrue(uploaded[0].getName().startsWith("log-"));
		assertEquals("first\nsecond\n", read(uploaded[0]));
	}

	@Test
	public void resumesThePrefixedFileInCacheDir() throws Exception {
		cacheDir.mkdirs();
		File old = new File(cacheDir, "log-old");
		Files.write(old.toPath(), "old\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(cacheDir, "other").toPath(), "x".getBytes(StandardCharsets.UTF_8));
		step(1, 1);
		// Only log-old is offered, since the prefix filter drops the file named other.
		assertArrayEquals(new File[] { old }, writer.offered);
		writer.pendingLines.add("new\n");
		step(4, 2);
		step(8, 3);
		assertEquals("old\nnew\n", read(new File(uploadDir, "log-old")));
	}

	@Test
	public void rotationSendsTheNextLinesToANewFile() throws Exception {
		writer.rotateAt = 1;
		step(1, 1);
		writer.pendingLines.add("a\n");
		step(4, 2);
		// The first flush already reaches rotateAt, so the step posts -101 and no -102.
		assertEquals(Arrays.asList(-100, -101), events.codes);
		// file names carry the time in ms
		Thread.sleep(5);
		writer.pendingLines.add("b\n");
		step(4, 3);
		File[] files = cacheDir.listFiles();
		// Names carry equal-length timestamps, so path order is creation order, oldest first.
		Arrays.sort(files);
		assertEquals(2, files.length);
		assertEquals("a\n", read(files[0]));
		assertEquals("b\n", read(files[1]));
	}
}
