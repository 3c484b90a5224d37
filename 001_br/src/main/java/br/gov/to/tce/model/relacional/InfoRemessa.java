/*
 * Identifies one remittance by management unit id, year (exercicio) and remittance number, and
 * persists it under a hashed key built by setChave. The three-argument constructor fills the
 * identifying fields, which must be set before setChave because it reads them. The entity links to
 * an AdmFilaRecebimento row, reachable through two equivalent getter and setter pairs, and it
 * carries a transient file name. The two comparison methods order remittances by year first and
 * number second.
 */
package br.gov.to.tce.model.relacional;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.application.ApplicationException;
import br.gov.to.tce.model.adm.AdmFilaRecebimento;
import br.gov.to.tce.util.Date;
import br.gov.to.tce.util.Envio;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.eclipse.persistence.annotations.Index;
import org.eclipse.persistence.annotations.Indexes;

@Entity
@Indexes({@Index(name="ContaContabil_INDEX", columnNames={"chave","exercicio","remessa","idUnidadeGestora"}),
        @Index(name="ContaContabil2_INDEX", columnNames={"exercicio","remessa","idUnidadeGestora"}), 
})
@SicapKey(keys="chave")
public class InfoRemessa implements Serializable{
    private static final long serialVersionUID = -7329352734136088509L;
    
    @XStreamAlias("idUnidadeGestora")
    private String idUnidadeGestora;
    private int exercicio;
    private int remessa;
    // Primary key; within this class it is assigned only in setChave, so it holds a hash rather
    // than the caller's value.
    @Id
    @Column(length=32)     // tamanho de um MD5
    private String chave;
    // Not persisted, so a value set here is lost once the entity is reloaded from the database.
    @Transient
    private String arquivo;
    
    // Owning side of the link; the foreign key is stored in column idFilaRecebimento.
    @ManyToOne
    @JoinColumn(name="idFilaRecebimento")
    private AdmFilaRecebimento filaRecebimento;  

    public InfoRemessa() {
    }

    public InfoRemessa(String idUnidadeGestora, int exercicio, int remessa) {
        this.idUnidadeGestora = idUnidadeGestora;
        this.exercicio = exercicio;
        this.remessa = remessa;
    }

    public AdmFilaRecebimento getFilaRecebimento() {
        return filaRecebimento;
    }

    public void setFilaRecebimento(AdmFilaRecebimento filaRecebimento) {
        this.filaRecebimento = filaRecebimento;
    }
    
    
    // Same field as getFilaRecebimento; both pairs read and write filaRecebimento, so either name
    // may be used.
    public AdmFilaRecebimento getAdmFilaRecebimento() {
        return filaRecebimento;
    }

    public void setAdmFilaRecebimento(AdmFilaRecebimento filaRecebimento) throws ApplicationException{
            this.filaRecebimento = filaRecebimento;
    }
    
    public String getChave() {
        return chave;
    }

    // The argument is not stored as given. It is hashed with the unit, year, remittance and the
    // current date and time to the second. Set idUnidadeGestora, exercicio and remessa first, or
    // "null" and zeros enter the hash. Calling it again in a later second yields a different key.
    public void setChave(String chave)
    {
        this.chave = Envio.gerarHash(idUnidadeGestora + this.exercicio + this.remessa + chave + new Date().toStringDateAndHour(), "MD5");
    }

    public int getExercicio() {
        return exercicio;
    }

    public void setExercicio(int exercicio) {
        this.exercicio = exercicio;
    }

    public int getRemessa() {
        return remessa;
    }

    public void setRemessa(int remessa) {
        this.remessa = remessa;
    }

    public String getIdUnidadeGestora() {
        return idUnidadeGestora;
    }

    public void setIdUnidadeGestora(String idUnidadeGestora) {
        this.idUnidadeGestora = idUnidadeGestora;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(String arquivo) {
        this.arquivo = arquivo;
    }
    
    // Compares (exercicio, remessa) pairs year first. With this at 2020/3, the call (2019, 12)
    // returns true because the year is later, while (2020, 5) returns false because 3 < 5.
    public Boolean isRemessaMaiorIgualQue(int exercicio, int remessa){
        
        if(getExercicio() > exercicio)
            return true;
        else
            if((getExercicio() == exercicio) && (getRemessa() >= remessa))
                return true;
        return false;
    }
    
    // Mirror of isRemessaMaiorIgualQue. With this at 2020/3, (2021, 1) returns true and (2020, 2)
    // returns false; equal pairs satisfy both methods.
    public Boolean isRemessaMenorIgualQue(int exercicio, int remessa){
        
        if(getExercicio() < exercicio)
            return true;
        else
            if((getExercicio() == exercicio) && (getRemessa() <= remessa))
                return true;
        return false;
    }
}
