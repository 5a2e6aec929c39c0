// Stand-in for the ads SDK's attribution-reporting manager: the handle the open-GMSG handler
// passes along with a click. Nothing of it is called here.
package n2;

public class AttributionReportingManager {
}
