/*
 * Stand-in for the lexicon API (see README): not the maker's library, only what the explorer calls.
 */
package de.tuebingen.uni.sfs.germanet.api;

/**
 * Relations between synsets; a con_rel element's "name" attribute names one of them.
 */
public enum ConRel {
    has_hypernym, has_hyponym,
    has_component_holonym, has_member_holonym, has_substance_holonym, has_portion_holonym,
    has_component_meronym, has_member_meronym, has_substance_meronym, has_portion_meronym,
    is_related_to, causes, entails
}
