package com.dortara.presenter.logic.controllers.voicechat;

/**
 * Who holds the mic changed.
 */
public class TalkingListUpdated {
}
