package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import org.eclipse.persistence.annotations.Index;

/**
 * @annotation @Entity – enables the POJO to be persisted in the database as a
 * row in the table. This POJO also has the ability to persist its state into
 * the database; it can be queried for.
 */

@Entity
@Index(name="idRubricaDespesa_INDEX", columnNames={"idRubricaDespesa"})
@SicapKey(keys="idRubricaDespesa")
public class RubricaDespesa extends ContaReceitaDespesa implements Serializable {

    
    private static final long serialVersionUID = -7329352734136088509L;
    // Joins on InfoRemessa's hashed key.
    @ManyToOne
    @JoinColumn(name="chave")
    private InfoRemessa infoRemessa;
    // The anchored pattern forbids whitespace, unlike the Orgao and Programa codes. Together with
    // the size, this means exactly sixteen digits.
    @Pattern(regexp="^[0-9]*$", message="O Campo 'idRubricaDespesa' deve conter apenas números!")
    @Size(min=16, max=16, message="O campo 'idRubricaDespesa' deve conter exatamente 16 caracteres!")
    @Column(length=16)
    private String idRubricaDespesa;


    public RubricaDespesa(){
        
    }
    
    // Name and type live in ContaReceitaDespesa. infoRemessa stays null until setInfoRemessa is
    // called.
    public RubricaDespesa(String idRubricaDespesa, String nome, String tipo) {
        this.idRubricaDespesa = idRubricaDespesa;
        super.setNome(nome);
        super.setTipo(tipo);
    }

    public InfoRemessa getInfoRemessa() {
        return infoRemessa;
    }

    public void setInfoRemessa(InfoRemessa infoRemessa) {
        this.infoRemessa = infoRemessa;
    }
    
    
    public RubricaDespesa(String idRubricaDespesa) {
        this.idRubricaDespesa = idRubricaDespesa;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getIdRubricaDespesa() {
        return idRubricaDespesa;
    }

    public void setIdRubricaDespesa(String idRubricaDespesa) {
        this.idRubricaDespesa = idRubricaDespesa;
    }

}
