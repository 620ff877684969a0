/*
 * Holds one catalog entry with a display name, a number and a float multiplier, each readable and
 * replaceable through getter and setter pairs.
 */
package es.quaterel.egghatchsimulator.models;

public class Pokemon{

    private String nombre;
    /**
     * The number is 1-based: the renderer subtracts 1 before indexing the icon list, so 0 would
     * yield index -1.
     */
    private Integer numPokemon;
    private float multiplicador;

    public Pokemon(Integer _numPokemon,String _nombre,float _multiplicador){
        nombre=_nombre;
        numPokemon=_numPokemon;
        multiplicador=_multiplicador;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Integer getNumPokemon() {
        return numPokemon;
    }

    public void setNumPokemon(Integer numPokemon) {
        this.numPokemon = numPokemon;
    }

    public float getMultiplicador() {
        return multiplicador;
    }

    public void setMultiplicador(float multiplicador) {
        this.multiplicador = multiplicador;
    }
}
