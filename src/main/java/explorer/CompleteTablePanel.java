package explorer;

/* Alle folgenden Panels sind JPanel und implementieren das CompleteTablePanel Interface.
 * Außerdem sind die Panels über einen JTabbedPane miteinander verknüpft.
*/

public interface CompleteTablePanel {

    /**
     * Update the table
     */
    void updateTable();

}
