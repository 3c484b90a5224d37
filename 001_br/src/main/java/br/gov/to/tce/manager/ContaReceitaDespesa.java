/*
 * Parses, formats and navigates hierarchical account codes in three layouts: 17-character ledger
 * codes, and 16-character revenue and expense budget codes. Each code is stripped of dots and
 * split by one of the montarMapa methods into a map from level number (starting at 1) to that
 * level's digit group. An account's level is the highest-numbered group whose value is above zero.
 * The parent id is built by bufferMae from the groups above that level, then either padded with
 * zeros or used as a prefix in an HQL query through Repository to load the parent entity. The
 * masking methods put dots back at the same group boundaries, and corrigirNiveisDB recomputes the
 * stored level of every row of an entity type and saves those that differ.
 */
package br.gov.to.tce.manager;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.ContaReceitaOrcamentaria;
import br.gov.to.tce.repository.Repository;
import br.gov.to.tce.repository.relacional.ContaContabilRepository;
import br.gov.to.tce.repository.relacional.ContaReceitaOrcamentariaRepository;
import br.gov.to.tce.repository.relacional.RubricaDespesaRepository;
import br.gov.to.tce.util.Envio;
import br.gov.to.tce.util.JayReflection;
import br.gov.to.tce.util.Util;
import br.gov.to.tce.validation.ValidationException;

import java.util.HashMap;
import java.util.List;

public class ContaReceitaDespesa {
	private ContaContabilRepository repContabil = new ContaContabilRepository();
	private ContaReceitaOrcamentariaRepository repReceita = new ContaReceitaOrcamentariaRepository();
	
	private RubricaDespesaRepository repDespesa = new RubricaDespesaRepository();
	
	
	/**
	 * Null becomes an empty string, and surrounding spaces and dots are dropped, so masked and
	 * unmasked input both work. Only a 17-character result is regrouped as 1+1+1+1+1+2+2+2+2+4
	 * characters; for example, 11210010000000000 becomes 1.1.2.1.0.01.00.00.00.0000.
	 */
	public String mascararContaContabil(String idContaContabil){
		if(idContaContabil==null)
		   idContaContabil = "";
		idContaContabil = idContaContabil.trim();
		idContaContabil = idContaContabil.replaceAll("\\.","");
		if( idContaContabil.length() == 17 ){
			StringBuffer conta = new StringBuffer(); //x.x.x.x.x.dd.dd.dd.dd.dddd
			conta.append(idContaContabil.substring(0, 1));
			conta.append(".");
			conta.append(idContaContabil.substring(1, 2));
			conta.append(".");
			conta.append(idContaContabil.substring(2, 3));
			conta.append(".");
			conta.append(idContaContabil.substring(3, 4));
			conta.append(".");
			
			conta.append(idContaContabil.substring(4,5));
			conta.append(".");			
			
			conta.append(idContaContabil.substring(5, 7));
			conta.append(".");
			
			conta.append(idContaContabil.substring(7, 9 ));
			conta.append(".");
			
			conta.append(idContaContabil.substring(9, 11 ));
			conta.append(".");
			
			conta.append(idContaContabil.substring(11,13));
			conta.append(".");
		
			conta.append(idContaContabil.substring(13));

			return conta.toString() ; 
		} else { 
			// Any other length is returned without dots and unformatted, with no error raised.
			return idContaContabil; 
		}
		
	}
	
	 /**
	   * Monta mapa de niveis.
	   * @param idContaOrcamentaria passa a conta original.
	   * @return retorna o mapa com valor das contas separadas por nivel.
	   */
	  protected HashMap<Integer, String> montarMapaReceita (String idContaOrcamentaria) {
	    // Splits a revenue code into nine levels: four single characters, four pairs and a final
	    // group of four. The string needs at least 16 characters or indexing past the array end
	    // throws; characters after index 15 are ignored.
	    HashMap<Integer, String> mapNiveis = new HashMap<Integer, String>();
	    char [] aux =idContaOrcamentaria.toCharArray();
	    mapNiveis.put(1, String.valueOf(aux[0]));
	    mapNiveis.put(2, String.valueOf(aux[1]));
	    mapNiveis.put(3, String.valueOf(aux[2]));
	    mapNiveis.put(4, String.valueOf(aux[3]));
	    

	    mapNiveis.put(5, String.valueOf("" +aux[4] + aux[5]));
	    mapNiveis.put(6, String.valueOf("" +aux[6] + aux[7]));
	    mapNiveis.put(7, String.valueOf("" +aux[8] + aux[9]));
	    mapNiveis.put(8, String.valueOf("" +aux[10] + aux[11]));
	
	    mapNiveis.put(9, String.valueOf("" +aux[12] + aux[13] + aux[14]+ aux[15]));
	    
	    return mapNiveis;
	  }
	  
	  /**
	   * Monta mapa de niveis.
	   * @param idContaContabil passa a conta original.
	   * @return retorna o mapa com valor das contas separadas por nivel.
	   */
	  public HashMap<Integer, String> montarMapaContaContabil (String idContaContabil ) {
	    // Ledger layout: five single characters, four pairs and a final group of four, giving ten
	    // levels over 17 characters. Shorter input throws ArrayIndexOutOfBoundsException.
	    HashMap<Integer, String> mapNiveis = new HashMap<Integer, String>();
	    char [] aux =idContaContabil.toCharArray();
	    mapNiveis.put(1, String.valueOf(aux[0]));
	    mapNiveis.put(2, String.valueOf(aux[1]));
	    mapNiveis.put(3, String.valueOf(aux[2]));
	    mapNiveis.put(4, String.valueOf(aux[3]));
	    mapNiveis.put(5, String.valueOf(aux[4]));

	    mapNiveis.put(6, String.valueOf("" +aux[5] + aux[6]));
	    mapNiveis.put(7, String.valueOf("" +aux[7] + aux[8]));
	    mapNiveis.put(8, String.valueOf("" +aux[9] + aux[10]));
	    mapNiveis.put(9, String.valueOf("" +aux[11] + aux[12]));
	
	    mapNiveis.put(10, String.valueOf("" +aux[13] + aux[14] + aux[15] + aux[16]));

	    return mapNiveis;
	  }
	  
	  /**
	   * Monta mapa de niveis.
	   * @param idContaOrcamentaria passa a conta original.
	   * @return retorna o mapa com valor das contas separadas por nivel.
	   */
	  protected HashMap<Integer, String> montarMapaDespesa (String idContaOrcamentaria ) {
	    // Expense layout: two single characters, five pairs and a final group of four, giving
	    // eight levels over 16 characters.
	    HashMap<Integer, String> mapNiveis = new HashMap<Integer, String>();
	    char [] aux =idContaOrcamentaria.toCharArray();
	    mapNiveis.put(1, String.valueOf(aux[0]));
	    mapNiveis.put(2, String.valueOf(aux[1]));
	    mapNiveis.put(3, String.valueOf("" + aux[2] + aux[3]));
	    mapNiveis.put(4, String.valueOf("" + aux[4] + aux[5]));
	    mapNiveis.put(5, String.valueOf("" +aux[6] + aux[7]));
	    mapNiveis.put(6, String.valueOf("" +aux[8] + aux[9]));
	    mapNiveis.put(7, String.valueOf("" +aux[10] + aux[11]));
	    mapNiveis.put(8, String.valueOf("" +aux[12] + aux[13] + aux[14]+ aux[15]));
	    return mapNiveis;
	  }
	  
	  
	  /**
	   * Concatena os valores do mapa ate o ultimo nivel com valor maior que zero.
	   * @param mapfilho mapa de niveis da conta
	   * @return a conta sem os niveis zerados da direita
	   */
	  public String removerZerosDireitaMaps(HashMap<Integer, String> mapfilho) {
		  		// getNivelMap returns the deepest level with a positive value, so trailing zero
		  		// groups are dropped while zero groups before it are kept. For example, ledger
		  		// groups 1,1,2,1,0,01,00,00,00,0000 give level 6 and "1121001". When no level is
		  		// positive, the level is -2, the loop does not run and the result is empty.
		  		int nivelConta =  getNivelMap(mapfilho);
	  			StringBuffer conta = new StringBuffer();
	  			for(int x = 1;x<=nivelConta; x++){
	  				conta.append(mapfilho.get(x));  
	  			}
	  	return conta.toString();
	  }

	 
	 /**
	 * Remove todos os zeros da direita
	 * 
	 * @param idcontaOrcamentaria
	 * @return
	 */
	public String removerZerosDireita(String idcontaOrcamentaria) {
		// The regex removes every trailing '0' character regardless of group boundaries, so "3100"
		// becomes "31" and an all-zero code becomes empty. Unlike removerZerosDireitaMaps, this
		// can split a pair such as "10".
		idcontaOrcamentaria = idcontaOrcamentaria.replaceAll("0*$", "");
		return idcontaOrcamentaria;
	 }
	 
		
	/**
	 * Scans levels 1 to size in order, so the map keys must run consecutively from 1. Each value
	 * is parsed with Integer.valueOf, so a non-digit group throws NumberFormatException. Returns
	 * -2 when every group is zero.
	 */
	public int getNivelMap(HashMap<Integer, String> mapNiveis){
		int nivel = -2;
		for (int i = 1; i <= mapNiveis.size(); i++) {
		      if (Integer.valueOf( mapNiveis.get(i)) > 0 ) // Pega o valor em cada nivel e verifica se e maior que zero
		        nivel = i; // Indica que  essa conta pertence ao nivel com valor maior que zero
		      }
		return  nivel;
	}  
	


	
	/**
	   * Retornar o nivel atual da conta orcamentaria em questao. A conta deve ser passada com
	   * mascara, e o tamanho total para ser validado
	   * @param idContaOrcamentaria
	   * @param tipoTabela
	   * @param nivel
	   * @return
	 * @throws ValidationException 
	   */
	  public <T> int getNivelContaOrcamentaria(String idContaOrcamentaria, Class<T> tipoTabela, Integer nivel)  throws ValidationException{
		    // The nivel parameter is compared with the dotless length, not with a level; callers
		    // pass 16. The map layout is chosen by entity type: revenue, ledger, otherwise
		    // expense. The loop matches getNivelMap but yields -1 instead of -2 for an all-zero
		    // code.
		    idContaOrcamentaria = idContaOrcamentaria.trim().replaceAll("\\.", "");
		    if (idContaOrcamentaria.length() == nivel) {
		      int retorno = -1;
		      HashMap<Integer, String> mapNiveis = null;
		      if(ContaReceitaOrcamentaria.class.isAssignableFrom(tipoTabela))
		    	  mapNiveis = montarMapaReceita (idContaOrcamentaria );
		      else if(ContaContabil.class.isAssignableFrom(tipoTabela))
		    	  mapNiveis = montarMapaContaContabil(idContaOrcamentaria);
		      else
		    	  mapNiveis = montarMapaDespesa (idContaOrcamentaria );
		      for (int i = 1; i <= mapNiveis.size(); i++) {
		        if (Integer.valueOf( mapNiveis.get(i)) > 0 ) // Pega o valor em cada nivel e verifica se e maior que zero
		          retorno = i; // Indica que  essa conta pertence ao nivel com valor maior que zero
		        }
		      return retorno;
		    }else{
		    	 throw new ValidationException(new Mensagem( tipoTabela.getClass().getSimpleName(), Mensagem.ERRO,  "Conta :"+ idContaOrcamentaria + "  deve ter 16 caracteres ") );
		    	
		    }

	   
	  }
	  
	 
	    /**
	     * Monta, em ordem invertida, os niveis anteriores ao nivel da conta.
	     * @param mapNiveis mapa de niveis da conta
	     * @param nivelConta nivel atual da conta
	     * @return buffer invertido com os niveis da conta mae
	     */
	    public  StringBuffer bufferMae(HashMap<Integer, String> mapNiveis, Integer nivelConta) {
	    	// Walks from the level just above the account's down to level 1, reversing
	    	// multi-character groups, so that a single reverse of the whole buffer by the caller
	    	// restores the groups in order. For example, levels 1,1,2,1,0,01 with nivelConta 6
	    	// give "01211", which reverses to "11210". A nivelConta of 1 or less yields an empty
	    	// buffer.
	    	StringBuffer contaMae = new StringBuffer();  	
	        for(int i = (nivelConta-1); i>=1 ; i-- ){
	        	if(mapNiveis.get(i).length()>1){   
	            		StringBuffer aux = new StringBuffer();
	            		aux.append(mapNiveis.get(i));
	            		contaMae.append(aux.reverse()); 
	        	}else
	        		contaMae.append(mapNiveis.get(i));  	  
	        }
			return contaMae;
		}

	    /**
	     * Retorna o id da conta contabil mae.
	     * @param idContaContabil
	     * @return
	     * @throws ValidationException
	     */
	    public  String getMaeIdContaContabil(String idContaContabil) throws ValidationException {
	    	// Accepts masked input; after dots are dropped, the code must have 17 characters or a
	    	// ValidationException is thrown.
	    	idContaContabil = idContaContabil.trim().replaceAll("\\.", ""); 
		    if (idContaContabil.length() == 17) {
		      HashMap<Integer, String> mapNiveis = null;
		      mapNiveis = montarMapaContaContabil( idContaContabil );
		      int nivelConta = getNivelMap(mapNiveis);
		      StringBuffer contaMae = new StringBuffer();
		      if(nivelConta!=1){
		    	  contaMae = bufferMae(mapNiveis, nivelConta);
		    	  // The parent prefix is padded with 17 zeros and cut back to 17 characters, so
		    	  // 11210 becomes 11210000000000000. An all-zero code has level -2, an empty
		    	  // prefix and therefore an all-zero parent.
		    	  String id = (contaMae.reverse() + "00000000000000000").substring(0, 17);
		    	  
		    	  return id;
		      }else
		    	  return idContaContabil; 
		    }else
		    	throw new ValidationException(new Mensagem("getMaeIdContaContabil", Mensagem.ERRO,"idContaContabil:"+idContaContabil ));
		   
		}
		    
	    
	    /**
	     * Busca a conta orcamentaria mae.
	     * @param idContaOrcamentaria
	     * @param tipoTabela
	     * @param tamanho
	     * @return
	     * @throws ValidationException
	     */
	   public <T> T getMaeContaOrcamentaria(String idContaOrcamentaria, Class<T> tipoTabela, Integer tamanho) throws ValidationException{
		   // Loads the parent entity rather than just its id. Only revenue entities get the
		   // revenue layout; every other type is split with the expense layout here.
		   idContaOrcamentaria = idContaOrcamentaria.trim().replaceAll("\\.", "");
		   Repository<T> rep = new Repository<T>(tipoTabela);
		   if (idContaOrcamentaria.length() == tamanho) {
		      HashMap<Integer, String> mapNiveis = null;
		      if(ContaReceitaOrcamentaria.class.isAssignableFrom(tipoTabela))
		    	  mapNiveis = montarMapaReceita (idContaOrcamentaria  );
		      else
		    	  mapNiveis = montarMapaDespesa (idContaOrcamentaria  );
		      int nivelConta = 0;
			try {
				// The length was already checked above, so this call only recomputes the level. If
				// it throws, the exception is just printed and nivelConta stays 0, which takes the
				// parent-query branch.
				nivelConta = getNivelContaOrcamentaria(idContaOrcamentaria, tipoTabela, tamanho);
			} catch (ValidationException e1){
				e1.printStackTrace();
			}
		      if(nivelConta != 1 ){
		    	  StringBuffer contaMae = bufferMae(mapNiveis, nivelConta); 
		    	  contaMae = contaMae.reverse();
		    	   
		    	  String tabela = tipoTabela.getSimpleName();
		    	  
		    	  T mae = null;
		    	  // Relies on the entity having an id property named "id" plus its simple class
		    	  // name, and a nivel property. The query matches rows whose id starts with the
		    	  // parent prefix and whose level number is below the account's; for example, a
		    	  // level-5 revenue account gives a four-character prefix and nivel at most 4.
		    	  String hql = " select o from "+ tabela +" o where " +
			    	  	"o.id"+tabela +" LIKE '"+contaMae.toString().replaceAll("\\.", "").trim()+"%' " +
			    	  "and o.nivel <="+(nivelConta-1) +" " +
			    	  " ";
					  try {
						// A failed query is printed and leaves mae null, so callers get null both
						// when nothing matches and when an error occurs.
						mae = rep.find(hql);
					} catch (Exception e) {
						e.printStackTrace();
					}  
					  
					  // A parent found at level 1 has its raiz property set to true on the
					  // returned object; nothing is saved here.
					  if (mae != null && Integer.parseInt(JayReflection.getObject(mae, "nivel").toString()) == 1 )
						   JayReflection.setObject(mae, "raiz", true);
		    	  
					  return mae;
		      }else{
		    	  	// A level-1 account has no parent above it, so the account itself is looked up
		    	  	// by its id with the query from Envio.hqlObjeto, and is marked as root when
		    	  	// found.
		    	  	T conta = null;
			        
		    	  	try {
						conta = rep.find(Envio.hqlObjeto(tipoTabela.getSimpleName(),idContaOrcamentaria));
					} catch (Exception e) {
						e.printStackTrace();
					}
	     			
		    	  	if(conta!=null){
		    	  		if (conta != null && Integer.parseInt(JayReflection.getObject(conta, "nivel").toString()) == 1 )
		    	  			JayReflection.setObject(conta, "raiz", true);  
		    	  	}
		    	  	return conta;	
		      }
		    }else{
		    	  throw new ValidationException( new Mensagem(tipoTabela.getSimpleName(), Mensagem.ERRO, tipoTabela.getSimpleName() +":"+idContaOrcamentaria + "  deve ter 16 caracteres") );
		    }
	   }

	   
	   /**
	    * Id-only counterpart of getMaeContaOrcamentaria: same layout choice and parent prefix, but
	    * the prefix is padded by Util.completaZeros instead of being queried. A
	    * ValidationException from the level check propagates to the caller. A level-1 code is
	    * returned unchanged apart from losing its dots.
	    */
	   public <T> String getMaeIdContaOrcamentaria(String idContaOrcamentaria, Class<T> tipoTabela, Integer tamanho) throws ValidationException{
		   idContaOrcamentaria = idContaOrcamentaria.trim().replaceAll("\\.", ""); 
		   if (idContaOrcamentaria.length() == tamanho) {
		      HashMap<Integer, String> mapNiveis = null;
		      if(ContaReceitaOrcamentaria.class.isAssignableFrom(tipoTabela))
		    	  mapNiveis = montarMapaReceita (idContaOrcamentaria  );
		      else
		    	  mapNiveis = montarMapaDespesa (idContaOrcamentaria  );
			 int  nivelConta = getNivelContaOrcamentaria(idContaOrcamentaria, tipoTabela, tamanho);
		      if(nivelConta != 1 ){
		    	  StringBuffer contaMae = bufferMae(mapNiveis, nivelConta);
		    	  String id = Util.completaZeros(contaMae.reverse().toString());
		    	  
		    	  return id;
		      }else{
		    	  return idContaOrcamentaria;    	  
		      }
		    }else{
		    	 throw new ValidationException( new Mensagem(tipoTabela.getSimpleName(), Mensagem.ERRO, tipoTabela.getSimpleName() +":"+idContaOrcamentaria + "  deve ter 16 caracteres") );
		    }
	   }
	   
	    /**
	   * Mascara a conta orcamentaria para 9.9.9.9.99.99.99.99.9999
	   *
	   * @param idContaOrcamentaria
	   * @return
	   */
	  public String mascararContaOrcamentaria(String idContaOrcamentaria) {
		  // Same handling as mascararContaContabil, but for 16 characters grouped
		  // 1+1+1+1+2+2+2+2+4, the layout of montarMapaReceita. Any other length comes back
		  // dotless and unformatted.
		  if(idContaOrcamentaria==null)
			  idContaOrcamentaria = "";
	    idContaOrcamentaria = idContaOrcamentaria.trim();
	    idContaOrcamentaria = idContaOrcamentaria.replaceAll("\\.","");
	    if (idContaOrcamentaria.length() == 16) {
	      StringBuffer conta = new StringBuffer(); // x.x.x.x.dd.dd.dd.dd.dddd
	      conta.append(idContaOrcamentaria.substring(0, 1));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(1, 2));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(2, 3));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(3, 4));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(4, 6));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(6, 8));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(8, 10));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(10, 12));
	      conta.append(".");
	      conta.append(idContaOrcamentaria.substring(12));
	      return conta.toString();
	    } else {
	      return idContaOrcamentaria;
	    }
	  }
	  
	  
	  /**
	   * Loads every row of the argument's runtime class and recomputes each level from its id,
	   * with the length fixed at 16; the argument is used only for its class. Rows whose stored
	   * nivel differs get a dotless id and the new level, and are saved one at a time.
	   */
	  public <T> void corrigirNiveisDB(T object){
			List<T> contas = null;
			Repository<T> rep = new Repository<T>((Class<T>) object.getClass());
			contas = rep.list();
			
			String idConta= null;
			int nivel = 0;
			Integer nivelConta = null;
			try {
			for(T conta : contas){
				idConta = (String) JayReflection.getObject(conta, "id"+object.getClass().getSimpleName());
				nivel = getNivelContaOrcamentaria(idConta, object.getClass(), 16);
				nivelConta = Integer.parseInt(JayReflection.getObject(conta, "nivel").toString()); 
				if(nivelConta != nivel){
					System.out.println("Conta:"+idConta 
							+ "Nivel Novo:"+nivel 
							+" old:"+JayReflection.getObject(conta, "nivel"));
					JayReflection.setObject(conta, "id"+object.getClass().getSimpleName(), idConta.replaceAll("\\.", ""));
					JayReflection.setObject(conta, "nivel", nivel);
					rep.save(conta);
				
				}
				
			}
			
			}catch(Exception e){
				e.printStackTrace();
			
			}
			System.out.println("fim.");
				
	  }
	  

}
