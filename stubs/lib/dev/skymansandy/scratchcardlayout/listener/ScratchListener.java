package dev.skymansandy.scratchcardlayout.listener;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

/**
 * Stand-in for dev.skymansandy:scratchcardlayout's ScratchListener (not served by the Maven
 * registry): told when scratching starts, as it progresses, and when the card is revealed.
 */
public interface ScratchListener {

    void onScratchStarted();

    void onScratchComplete();

    /**
     * @param atLeastScratchedPercent share of the card scratched off so far, 0 to 100
     */
    void onScratchProgress(ScratchCardLayout scratchCardLayout, int atLeastScratchedPercent);
}
