// Stands in for the LARA weaver: calls MicroBlazeSimLARAtoString with the function name
// given as its argument, from a folder that holds a MicroBlaze run's outputs, and prints
// the statement it returns.
public class Weaver {

	public static void main(String[] args) {
		System.out.println(MicroBlazeSimLARA.MicroBlazeSimLARAtoString(args[0]));
	}
}
