/*
 * Stand-in for the lexicon API (see README): not the maker's library, only what the explorer calls.
 */
package de.tuebingen.uni.sfs.germanet.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A lexicon read from every *.xml file of a folder. Files with root "synsets" hold synset elements
 * with their lexUnit and orthForm elements; a file with root "relations" holds con_rel elements
 * between synset ids and lex_rel elements between lex unit ids, each with the relation's name and
 * an optional inverse ("inv") that adds the reverse relation.
 */
public class GermaNet {

    private final boolean ignoreCase;
    private final List<Synset> synsets = new ArrayList<Synset>();
    private final Map<String, List<LexUnit>> lexUnitsByOrthForm = new HashMap<String, List<LexUnit>>();

    /**
     * Reads the lexicon
     *
     * @param dir folder of the XML files
     * @param ignoreCase whether getLexUnits(String) ignores case
     * @throws FileNotFoundException when dir is no folder or holds no synsets
     */
    public GermaNet(String dir, boolean ignoreCase) throws IOException, XMLStreamException {
        this.ignoreCase = ignoreCase;
        File[] files = new File(dir).listFiles((folder, name) -> name.endsWith(".xml"));
        if (files == null) {
            throw new FileNotFoundException(dir + " is no folder");
        }
        Arrays.sort(files);
        Map<String, Synset> synsetsById = new HashMap<String, Synset>();
        Map<String, LexUnit> lexUnitsById = new HashMap<String, LexUnit>();
        // relations may name ids of files read later, so they are linked after all files
        List<String[]> relations = new ArrayList<String[]>();
        for (File file : files) {
            try (InputStream in = new FileInputStream(file)) {
                read(XMLInputFactory.newInstance().createXMLStreamReader(in), synsetsById, lexUnitsById, relations);
            }
        }
        if (synsets.isEmpty()) {
            throw new FileNotFoundException("no lexicon file in " + dir);
        }
        for (String[] relation : relations) {
            String name = relation[1], inverse = relation[4];
            if (relation[0].equals("con_rel")) {
                Synset from = synsetsById.get(relation[2]), to = synsetsById.get(relation[3]);
                link(from.relations, ConRel.valueOf(name), to);
                if (inverse != null) {
                    link(to.relations, ConRel.valueOf(inverse), from);
                }
            } else {
                LexUnit from = lexUnitsById.get(relation[2]), to = lexUnitsById.get(relation[3]);
                link(from.relations, LexRel.valueOf(name), to);
                if (inverse != null) {
                    link(to.relations, LexRel.valueOf(inverse), from);
                }
            }
        }
    }

    private void read(XMLStreamReader reader, Map<String, Synset> synsetsById,
            Map<String, LexUnit> lexUnitsById, List<String[]> relations) throws XMLStreamException {
        Synset synset = null;
        LexUnit lexUnit = null;
        while (reader.hasNext()) {
            if (reader.next() != XMLStreamConstants.START_ELEMENT) {
                continue;
            }
            switch (reader.getLocalName()) {
                case "synset":
                    synset = new Synset(WordCategory.valueOf(reader.getAttributeValue(null, "category")));
                    synsets.add(synset);
                    synsetsById.put(reader.getAttributeValue(null, "id"), synset);
                    break;
                case "lexUnit":
                    lexUnit = new LexUnit(synset, isYes(reader, "artificial"), isYes(reader, "namedEntity"), isYes(reader, "styleMarking"));
                    synset.lexUnits.add(lexUnit);
                    lexUnitsById.put(reader.getAttributeValue(null, "id"), lexUnit);
                    break;
                case "orthForm":
                    lexUnit.orthForm = reader.getElementText().trim();
                    link(lexUnitsByOrthForm, key(lexUnit.orthForm), lexUnit);
                    break;
                case "con_rel":
                case "lex_rel":
                    relations.add(new String[]{reader.getLocalName(), reader.getAttributeValue(null, "name"),
                        reader.getAttributeValue(null, "from"), reader.getAttributeValue(null, "to"),
                        reader.getAttributeValue(null, "inv")});
                    break;
            }
        }
    }

    private static boolean isYes(XMLStreamReader reader, String attribute) {
        return "yes".equals(reader.getAttributeValue(null, attribute));
    }

    private String key(String orthForm) {
        return ignoreCase ? orthForm.toLowerCase() : orthForm;
    }

    private static <K, V> void link(Map<K, List<V>> map, K key, V value) {
        map.computeIfAbsent(key, k -> new ArrayList<V>()).add(value);
    }

    /**
     * Returns a copy of the list stored under the relation, empty when there is none
     */
    static <K, V> List<V> related(Map<K, List<V>> relations, K relation) {
        return new ArrayList<V>(relations.getOrDefault(relation, Collections.<V>emptyList()));
    }

    /**
     * Returns the lex units of a word category, in file order
     */
    public List<LexUnit> getLexUnits(WordCategory category) {
        List<LexUnit> lexUnits = new ArrayList<LexUnit>();
        for (Synset synset : getSynsets(category)) {
            lexUnits.addAll(synset.lexUnits);
        }
        return lexUnits;
    }

    /**
     * Returns the lex units with the given orth form, ignoring case if the lexicon was read so
     */
    public List<LexUnit> getLexUnits(String orthForm) {
        return related(lexUnitsByOrthForm, key(orthForm));
    }

    /**
     * Returns the synsets of a word category, in file order
     */
    public List<Synset> getSynsets(WordCategory category) {
        List<Synset> result = new ArrayList<Synset>();
        for (Synset synset : synsets) {
            if (synset.category == category) {
                result.add(synset);
            }
        }
        return result;
    }
}
