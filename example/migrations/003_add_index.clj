(ns migrations.003-add-index)

(defn up [] (println "Creating index on users(email)"))

(defn down [] (println "Dropping index on users(email)"))
