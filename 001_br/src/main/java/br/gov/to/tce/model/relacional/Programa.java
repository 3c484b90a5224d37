/*
 * Persistent entity for a program: a four-character numeric idPrograma plus name, objective and
 * target public, each bounded by Bean Validation sizes. Two constructors pass null to the
 * inherited setChave before assigning fields. A third sets only the inherited id and leaves every
 * other field null.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.eclipse.persistence.annotations.Index;

@Entity
@Index(name="idPrograma_INDEX", columnNames={"idPrograma"})
@SicapKey(keys="idPrograma")
public class Programa extends DefaultEntity implements Serializable{
    private static final long serialVersionUID = -7329352734136088509L;

    // Exactly 4 characters: optional leading whitespace, then digits. "0012" and " 123" pass; "12"
    // fails on size and "12a4" fails on the pattern.
    @Size(min=4, max=4, message="O Campo 'idPrograma' deve conter 4 caracteres!")
    @Pattern(regexp="[\\s]*[0-9]*[0-9]*[0-9]*[0-9]+", message="O Campo 'idPrograma' deve conter apenas números!")
    @Column(length=4)
    private String idPrograma;

    @Size(min=1, max=100, message="O Campo 'nome' deve conter de 1 a 100 caracteres!")
    private String nome;
    // The minimum of 1 rejects an empty string, but Size treats a null objetivo as valid, so null
    // is not rejected here.
    @Size(min=1, max=255, message="O Campo 'objetivo' deve conter de 1 a 255 caracteres!")    
    private String objetivo;
    @Size(min=1, max=255, message="O Campo 'publicoAlvo' deve conter de 1 a 255 caracteres!")    
    private String publicoAlvo;

    public Programa() {
    }

    public Programa(String idPrograma, String nome, String objetivo, String publicoAlvo) {
        super.setChave(null);
        this.idPrograma = idPrograma;
        this.nome = nome;
        this.objetivo = objetivo;
        this.publicoAlvo = publicoAlvo;
    }
    
    public Programa(String idPrograma) {
        super.setChave(null);
        this.idPrograma = idPrograma;
    }

    // Sets only the inherited id. idPrograma, nome, objetivo and publicoAlvo stay null, which the
    // Size checks accept.
    public Programa(BigInteger id) {
        this.setId(id);
    }
    
    public String getIdPrograma() {
        return idPrograma;
    }

    public void setIdPrograma(String idPrograma) {
        this.idPrograma = idPrograma;
    }


    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(String objetivo) {
        this.objetivo = objetivo;
    }

    public String getPublicoAlvo() {
        return publicoAlvo;
    }

    public void setPublicoAlvo(String publicoAlvo) {
        this.publicoAlvo = publicoAlvo;
    }
 
}
