import java.io.File;
import java.io.FileNotFoundException;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class MicroBlazeSimLARA {

	// builds a LARA attribute with the latency of the function:
	// the simulated cycle count if the program returned 10, otherwise 0,
	// -1 if both .ll and main_wtiming.s are lacking,
	// -2 if no main_wtiming.s,
	// -3 if no .ll,
	// -4 if no function.optim.ll,
	// -5 if no function.optim.s,
	// -6 if no application,
	// -7 if no info.dat,
	// -8 if info.dat could not be parsed
	public static String MicroBlazeSimLARAtoString(String filename_prefix){
		int status=0;
		File ll = new File("function.ll");
		File s = new File("main_wtiming.s");
		File ll_optim = new File("function.optim.ll");
		File s_optim = new File("function.optim.s");
		File INFO = new File("info.dat"); 
		// Only the first missing file in this order sets the status.
		if(!s.isFile() && !ll.isFile())
			status=-1;
		else if(!s.isFile())
			status=-2;
		else if(!ll.isFile())
			status=-3;
		else if(!ll_optim.isFile())
			status=-4;
		else if(!s_optim.isFile())
			status=-5;
		else if (!new File("application").isFile())
			status=-6;
		else if(!INFO.isFile())
			status=-7;
		else {
			Scanner scaninfo=null;
			try {
				 scaninfo = new Scanner(INFO);
				 // The \Z delimiter makes next() return the whole file as one token.
				 String inform=scaninfo.useDelimiter("\\Z").next();
				 int index1 = inform.indexOf("Simulation finished in");
				 // Skips the 22-character marker plus one space, and -1 drops the space before
				 // "cycles", so "Simulation finished in 1500 cycles" gives "1500".
				 String micro_blaze_cycles = inform.substring(index1+23, inform.indexOf("cycles", index1) - 1);
				 int index2 = inform.indexOf("Return value is:");
				 // Skips the 16-character marker plus a space and stops at the next period, so
				 // "Return value is: 10." gives "10".
				 String micro_blaze_check = inform.substring(index2+17, inform.indexOf(".", index2));
				 if(Integer.parseInt(micro_blaze_check)==10){ // check the return of our program is correct
					status = Integer.parseInt(micro_blaze_cycles);
				 }	
				 else
					 status=0;
				
			} catch (NumberFormatException e) {
				status=-8;
			} catch (StringIndexOutOfBoundsException e) {
				status=-8;
			} catch (NoSuchElementException e) {
				status=-8;
		    } catch (FileNotFoundException e) {}
			finally {
			   if (scaninfo != null) scaninfo.close();
			}
		}
		return "attributes.set({function:{'"+ filename_prefix + "':{" +
		"latency: "+status+"," +
		"}}});";
	}
}
