package douglasspgyn.com.github.circularcountdown.listener;

/**
 * Stand-in for com.github.douglasspgyn:CircularCountdown's CircularListener (not served by the
 * Maven registry): hears each tick of a CircularCountdown and the end of each cycle.
 */
public interface CircularListener {

    /**
     * @param progress units counted so far in the current cycle
     */
    void onTick(int progress);

    /**
     * @param newCycle   true when another cycle starts (unless stop() is called here)
     * @param cycleCount cycles finished so far
     */
    void onFinish(boolean newCycle, int cycleCount);
}
