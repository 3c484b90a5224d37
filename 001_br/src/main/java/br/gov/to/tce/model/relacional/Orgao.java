/*
 * Persistent entity for an organ, identified by a five-character idOrgao and a name, both checked
 * by Bean Validation annotations. The three-argument constructor also hands an InfoRemessa to the
 * inherited setChave.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.eclipse.persistence.annotations.Index;

@Entity
@Index(name="idOrgao_INDEX", columnNames={"idOrgao"})
@SicapKey(keys="idOrgao")
public class Orgao extends DefaultEntity implements Serializable {
    // Same value as in InfoRemessa and Programa, and also exposed by the static getter below.
    private static final long serialVersionUID = -7329352734136088509L;
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    // Size demands exactly 5 characters and the pattern allows leading whitespace before the
    // digits, so "01234" and " 1234" both pass while "12a45" fails.
    @Size(min=5, max=5, message="O Campo 'idOrgao' deve conter 5 caracteres!")
    @Pattern(regexp="[\\s]*[0-9]*[0-9]*[0-9]*[0-9]*[0-9]+", message="O Campo 'idOrgao' deve conter apenas números!")
    @Column(length=5)
    private String idOrgao;
    @Size(min=1, max=100, message="O Campo 'nome' deve conter de 1 a 100 caracteres!")
    private String nome;

    // Field names joined by a comma without spaces; getSecondKey returns this same constant.
    public static final String secondKey = "idOrgao,nome";
    
    public Orgao() {
    }

    public Orgao(String idOrgao, String nome) {
        this.idOrgao = idOrgao;
        this.nome = nome;
    }
    
    
    public Orgao(String idOrgao, String nome, InfoRemessa infoRemessa) {
        this.idOrgao = idOrgao;
        this.nome = nome;
        this.setChave(infoRemessa);
    }
    
        
    public static String getSecondKey() {
        return secondKey;
    }
    public String getIdOrgao() {
        return idOrgao;
    }

    public void setIdOrgao(String idOrgao) {
        this.idOrgao = idOrgao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }    
}
