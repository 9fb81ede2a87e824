// Stand-in for the Pollfish SDK: told when a survey arrived.
package com.pollfish.interfaces;

public interface PollfishSurveyReceivedListener {
	void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice);
}
