/*
 * Checks MicroBlazeSimLARAtoString against run files written into the working folder before each
 * test. It expects the simulated cycle count as the latency when info.dat reports return value 10,
 * zero for any other return value, and negative codes for missing files or an unparsable info.dat.
 */
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;

public class MicroBlazeSimLARATest {

	/**
	 * Order matters, because the missing-file test pairs each entry by index with its expected
	 * code.
	 */
	static final String[] FILES = {"main_wtiming.s", "function.ll", "function.optim.ll",
			"function.optim.s", "application", "info.dat"};

	// writes a whole run into the current folder: info.dat says 1500 cycles, return value 10
	@Before
	public void writeRun() throws IOException {
		// Empty contents suffice for every file except info.dat, which the next line fills.
		for (String name : FILES)
			Files.writeString(Path.of(name), "");
		info("Simulation finished in 1500 cycles\nReturn value is: 10.\n");
	}

	static void info(String text) throws IOException {
		Files.writeString(Path.of("info.dat"), text);
	}

	static void assertLatency(int latency) {
		assertEquals("attributes.set({function:{'fir':{latency: " + latency + ",}}});",
				MicroBlazeSimLARA.MicroBlazeSimLARAtoString("fir"));
	}

	@Test
	public void setsTheSimulatedCyclesAsLatency() {
		assertEquals("attributes.set({function:{'fir':{latency: 1500,}}});",
				MicroBlazeSimLARA.MicroBlazeSimLARAtoString("fir"));
	}

	@Test
	public void returnValueOtherThan10GivesZero() throws IOException {
		info("Simulation finished in 1500 cycles\nReturn value is: 7.\n");
		assertLatency(0);
	}

	@Test
	public void firstMissingFileInTheCodesOrderSetsTheCode() throws IOException {
		int[] codes = {-1, -3, -4, -5, -6, -7};
		// Deleting from the end leaves FILES[0..i-1] present, so each step expects the code of the
		// file just deleted; with only info.dat gone, it expects -7.
		for (int i = FILES.length - 1; i >= 0; i--) {
			Files.delete(Path.of(FILES[i]));
			assertLatency(codes[i]);
		}
		// With every file gone, restoring only function.ll expects -2 rather than -1.
		Files.writeString(Path.of("function.ll"), "");
		assertLatency(-2);
	}

	@Test
	public void unparsableInfoGivesMinus8() throws IOException {
		info("Simulation finished in many cycles\nReturn value is: 10.\n");
		assertLatency(-8);
		info("no simulation here");
		assertLatency(-8);
		info("");
		assertLatency(-8);
	}
}
