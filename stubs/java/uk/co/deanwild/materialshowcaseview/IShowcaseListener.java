// Stand-in for MaterialShowcaseView's IShowcaseListener (uk.co.deanwild:materialshowcaseview, not served).
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
